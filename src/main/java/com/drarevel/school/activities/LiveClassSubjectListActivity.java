/*
 * Shows the subjects of one class for live classes, either as a list or as a not-found message.
 * onCreate binds the views, reads the class, section and branch ids from the intent extras, and
 * decodes the stored parent sign-in response into a list of UserData. It then calls getSubject,
 * which needs both the first sign-in record and those ids. The asynchronous callback stores the
 * response body in listModalList and calls setAdapterChapter, which chooses between the filled
 * RecyclerView and the not-found text.
 */
package com.drarevel.school.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drarevel.school.R;
import com.drarevel.school.adapter.LiveClassSubjectListAdapter;
import com.drarevel.school.modal.UserData;
import com.drarevel.school.modal.subjectListModal;
import com.drarevel.school.network.ApiClient;
import com.drarevel.school.prefs.AppPreferencesHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveClassSubjectListActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.tvNotFound)
    TextView tvNotFound;

    List<subjectListModal> listModalList;

    private List<UserData> listSignInRes;
    private AppPreferencesHelper appPreferencesHelper;
    /**
     * Each id stays 0 when the intent has no extras or lacks its key, because Bundle.getInt
     * defaults to 0.
     */
    int clasId, section_id,type,Branch_Id;


    @OnClick(R.id.img_back)
    public void imageBackButton() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_class_subject_list);
        ButterKnife.bind(this);

        getIntentData();

        // This must come before getSubject, since the request reads the academic and organisation
        // ids from the first stored UserData.
        appPreferencesHelper = new AppPreferencesHelper(LiveClassSubjectListActivity.this, "drarevel_school_pref");
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic List<UserData> type, so Gson builds
        // typed elements from the stored JSON array.
        Type userType = new TypeToken<List<UserData>>() {
        }.getType();

        listSignInRes = new ArrayList<>();
        listSignInRes = gson.fromJson(appPreferencesHelper.getParentSignInResponse(), userType);

        getSubject();

    }



    private void getIntentData(){
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            clasId = bundle.getInt("classId");
            section_id = bundle.getInt("section_id");
            type = bundle.getInt("type");
            Branch_Id = bundle.getInt("Branch_Id");

        }
    }

    public void getSubject() {
        Call<List<subjectListModal>> call = new ApiClient().getClient().getSubject(listSignInRes.get(0).getAcademicId(), clasId, listSignInRes.get(0).getOrgId(),1,Branch_Id);
        // enqueue returns at once, and the list is filled later in onResponse or onFailure.
        call.enqueue(new Callback<List<subjectListModal>>() {
            @Override
            public void onResponse(Call<List<subjectListModal>> call, Response<List<subjectListModal>> response) {
                hideLoading();
                // body() is null for a non-success HTTP response, and setAdapterChapter then shows
                // the not-found text.
                listModalList = response.body();
                setAdapterChapter();
            }

            @Override
            public void onFailure(Call<List<subjectListModal>> call, Throwable t) {
                hideLoading();
                // Every transport failure, whatever its cause, is shown as the no-internet
                // message.
                showMessage(getString(R.string.internet_not_available));

            }
        });
    }
    private void setAdapterChapter(){
        // A null body and an empty array both take the else branch, so the user sees tvNotFound
        // and not an empty list.
        if (listModalList != null && listModalList.size() > 0) {

            recycler_view.setVisibility(View.VISIBLE);
            tvNotFound.setVisibility(View.GONE);

            recycler_view.setLayoutManager(new LinearLayoutManager(this));
            // The adapter gets the class, section and branch ids alongside the subjects.
            recycler_view.setAdapter(new LiveClassSubjectListAdapter(this,listModalList,clasId,section_id,Branch_Id));

        } else {
            recycler_view.setVisibility(View.GONE);
            tvNotFound.setVisibility(View.VISIBLE);

        }

    }


}
