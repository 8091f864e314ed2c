/*
 * Shows a year-wise staff report for the signed-in user's organisation and academic year. When
 * online it fetches the report, saves it as JSON in preferences and lists it. When offline it
 * shows the last saved copy. setAdapter() switches between the RecyclerView and the no-data text,
 * depending on whether the list has entries.
 */
package com.drarevel.school.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drarevel.school.R;
import com.drarevel.school.adapter.YearStaffAdapter;
import com.drarevel.school.modal.UserData;
import com.drarevel.school.modal.YearstaffModal;
import com.drarevel.school.network.ApiClient;
import com.drarevel.school.prefs.AppPreferencesHelper;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YearStaffwiseReportActivity extends BaseActivity{
    public static final String TAG = YearStaffwiseReportActivity.class.getSimpleName();
    @BindView(R.id.year_wise)
    RecyclerView recyclerView;
    @BindView(R.id.img_back)
    ImageButton img_back;
    @BindView(R.id.nodatatextstaff)
    TextView nodatatext;
    private List<UserData> listSignInRes;
    /**
     * Holds the last report received in this activity instance. A failed request shows this field,
     * so it stays null and the no-data text appears, unless an earlier load in the same instance
     * succeeded.
     */
    private List<YearstaffModal> yearstaffModal=null;
    private YearStaffAdapter mAdapter;
    private AppPreferencesHelper appPreferencesHelper;
    private UserData userData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_year_staffwise_report);
        ButterKnife.bind(this);
        appPreferencesHelper = new AppPreferencesHelper(YearStaffwiseReportActivity.this, "drarevel_school_pref");
        Type type = new TypeToken<List<UserData>>() {
        }.getType();
        listSignInRes = new Gson().fromJson(appPreferencesHelper.getParentSignInResponse(), type);
        // Needs at least one user in the saved sign-in JSON, and only the first user supplies the
        // ids.
        userData = listSignInRes.get(0);
        loadReport();

    }

    public void setAdapter(List<YearstaffModal> staffModalList) {
        // Both null and an empty list take the else branch; for example, a response of [] shows
        // the no-data text. INVISIBLE rather than GONE keeps the hidden view's space in the
        // layout.
        if(staffModalList!=null&&staffModalList.size()>0) {
            nodatatext.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            mAdapter = new YearStaffAdapter(this, staffModalList);
            LinearLayoutManager llm = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(llm);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(mAdapter);
        }
        else
        {
            nodatatext.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);

        }
    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }





    public void loadReport() {
        if (isNetworkConnected()) {
            showLoading();
            Call<List<YearstaffModal>> call = new ApiClient().getClient().getyearstaffreport(userData.getOrgId(),userData.getAcademicId());
            call.enqueue(new Callback<List<YearstaffModal>>() {
                @Override
                public void onResponse(Call<List<YearstaffModal>> call, Response<List<YearstaffModal>> response) {
                    hideLoading();
                    // A null body hides the loader but leaves both the saved copy and the screen
                    // unchanged.
                    if (response.body() != null) {
                        yearstaffModal=response.body();
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<YearstaffModal>>() {
                        }.getType();
                        // Overwrites the previously saved report, so only the latest successful
                        // fetch is available offline.
                        appPreferencesHelper.setyearstaff(gson.toJson(yearstaffModal, type));
                        setAdapter(yearstaffModal);
                    }
                }

                @Override
                public void onFailure(Call<List<YearstaffModal>> call, Throwable t) {
                    hideLoading();
                    // Unlike the offline branch, this does not read the saved copy from
                    // preferences.
                    setAdapter(yearstaffModal);
                }
            });
        } else {
            Toast.makeText(YearStaffwiseReportActivity.this, "No Internet", Toast.LENGTH_SHORT).show();
            Gson gson = new Gson();

//Get the cached staff report from SharedPreferences
            Type collectionType = new TypeToken<List<YearstaffModal>>() {
            }.getType();
            // If the stored value parses to null, setAdapter() shows the no-data text.
            yearstaffModal = gson.fromJson(appPreferencesHelper.getyearstaff(), collectionType);

            setAdapter(yearstaffModal);

        }
    }

}
