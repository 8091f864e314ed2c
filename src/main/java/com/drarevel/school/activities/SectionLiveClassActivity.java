/*
 * Shows the sections of one class for live classes. On creation it reads the class, type and
 * branch ids from the launching intent and restores the signed-in user list, which preferences
 * hold as JSON. It then requests the section list from the server. When the asynchronous reply
 * arrives, the list is stored in sectionList and bound to a RecyclerView through
 * SectionLiveClassAdapter; if the list is null or empty, the RecyclerView is hidden and the
 * not-found text is shown instead. The back button only finishes the activity.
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
import com.drarevel.school.adapter.SectionLiveClassAdapter;
import com.drarevel.school.modal.UserData;
import com.drarevel.school.modal.sectionListLiveClass;
import com.drarevel.school.network.ApiClient;
import com.drarevel.school.prefs.AppPreferencesHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SectionLiveClassActivity extends BaseActivity  {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.tvNotFound)
    TextView tvNotFound;

    private AppPreferencesHelper appPreferencesHelper;
    /**
     * Parsed from the saved sign-in JSON; only the first entry is read, for its academic and
     * organisation ids.
     */
    private List<UserData> listSignInRes;

    /**
     * All three stay 0 when the intent carries no extras; type is read but is not sent with the
     * section request.
     */
    int clasId,type,Branch_Id;
    List<sectionListLiveClass> sectionList;

    @OnClick(R.id.img_back)
    public void imageBackButton(){
        finish();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_section_live_class);
        ButterKnife.bind(this);
        // Runs before the request so that Branch_Id and clasId are already set when getSectionList
        // builds its call.
        getIntentData();

        appPreferencesHelper = new AppPreferencesHelper(this, "drarevel_school_pref");
        Gson gson = new Gson();
        Type userType = new TypeToken<List<UserData>>(){}.getType();
        listSignInRes = new ArrayList<>();
        // The empty list assigned just above is replaced by the parsed result; getSectionList
        // needs at least one entry here because it reads index 0.
        listSignInRes = gson.fromJson(appPreferencesHelper.getParentSignInResponse(),userType);
        getSectionList();
    }


    private void getIntentData(){
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            clasId = bundle.getInt("clasId");
            type = bundle.getInt("type");
            Branch_Id = bundle.getInt("Branch_Id");
        }
    }


    public void getSectionList() {
        ApiClient api = new ApiClient();
        // Sends the first signed-in user's academic and organisation ids together with the branch
        // and class ids; the final argument is a fixed 0.
        Call<List<sectionListLiveClass>> call =api.getClient().
                getSectionDetailsFeeCollection(
                        listSignInRes.get(0).getAcademicId(),
                        Branch_Id,
                        clasId,
                        listSignInRes.get(0).getOrgId(),
                        0);
        call.enqueue(new Callback<List<sectionListLiveClass>>() {
            @Override
            public void onResponse(Call<List<sectionListLiveClass>> call, Response<List<sectionListLiveClass>> response) {
                hideLoading();
                // body() is null for a non-2xx reply, and setAdapterSections treats that the same
                // as an empty list by showing the not-found text.
                sectionList = response.body();
                setAdapterSections();
            }

            @Override
            public void onFailure(Call<List<sectionListLiveClass>> call, Throwable t) {
                hideLoading();
                showMessage(getString(R.string.internet_not_available));
            }
        });

    }

    /*---- Set Adapter ----*/
    private void setAdapterSections() {
        // A fresh layout manager and adapter are built on every call, and clasId and Branch_Id are
        // passed on so each row can use them.
        if (sectionList != null && sectionList.size() > 0) {
            recycler_view.setVisibility(View.VISIBLE);
            tvNotFound.setVisibility(View.GONE);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            recycler_view.setLayoutManager(mLayoutManager);
            SectionLiveClassAdapter sectionAdapter = new SectionLiveClassAdapter(this, sectionList,clasId,Branch_Id);
            recycler_view.setAdapter(sectionAdapter);
        } else {
            recycler_view.setVisibility(View.GONE);
            tvNotFound.setVisibility(View.VISIBLE);
        }
    }




}
