/*
 * Lists the branches for a class passed in the "clasId" extra. onCreate reads the extras, parses
 * the stored sign-in users and calls getBranchList, which sends the first user's academic, branch
 * and org ids together with clasId. The response list is shown through BranchListAdapter, which
 * also receives clasId and type. When the list is null or empty, a not-found text is shown
 * instead.
 */
package com.drarevel.school.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drarevel.school.R;
import com.drarevel.school.adapter.BranchListAdapter;
import com.drarevel.school.modal.BranchListModel;
import com.drarevel.school.modal.UserData;
import com.drarevel.school.network.ApiClient;
import com.drarevel.school.prefs.AppPreferencesHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BranchListLiveClassActivity  extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.tvNotFound)
    TextView tvNotFound;
    private AppPreferencesHelper appPreferencesHelper;
    private List<UserData> listSignInRes;
    List<BranchListModel> listModalList;
    /**
     * Both stay 0 when there are no extras or a key is missing, as Bundle.getInt defaults to 0.
     * type is only forwarded to the adapter.
     */
    int clasId,type;
    @OnClick(R.id.img_back)
    public void imageBackButton(){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branch_list_live_class);
        ButterKnife.bind(this);
        // Extras are read before the request because getBranchList sends clasId.
        getIntentData();
        appPreferencesHelper = new AppPreferencesHelper(this, "drarevel_school_pref");
        Gson gson = new Gson();
        Type signInType = new TypeToken<List<UserData>>() {
        }.getType();
        listSignInRes = new ArrayList<>();
        listSignInRes = gson.fromJson(appPreferencesHelper.getParentSignInResponse(), signInType);
        getBranchList();
    }

    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            clasId = bundle.getInt("clasId");
            type = bundle.getInt("type");
        }
    }

    public void getBranchList() {
        // Retrofit on Android runs enqueue callbacks on the main thread, so setAdapterChapter can
        // update views directly.
        new ApiClient().getClient().getbranchDetail(listSignInRes.get(0).getAcademicId(), listSignInRes.get(0).getBranchId(), clasId, listSignInRes.get(0).getOrgId()).enqueue(new Callback<List<BranchListModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<BranchListModel>> call, @NonNull Response<List<BranchListModel>> response) {
                hideLoading();

                // A null body, as with an error status, reaches setAdapterChapter and shows the
                // not-found text.
                listModalList = response.body();
                setAdapterChapter();
            }

            @Override
            public void onFailure(@NonNull Call<List<BranchListModel>> call, @NonNull Throwable t) {
                hideLoading();
                // On failure only a message is shown; the list and the not-found text keep their
                // layout visibility.
                showMessage(getString(R.string.internet_not_available));
            }
        });
    }

    private void setAdapterChapter() {
        // GONE removes the hidden view from layout, so whichever of the list or the text is shown
        // takes the space.
        if (listModalList != null && listModalList.size() > 0) {
            recycler_view.setVisibility(View.VISIBLE);
            tvNotFound.setVisibility(View.GONE);
            recycler_view.setLayoutManager(new LinearLayoutManager(this));
            recycler_view.setAdapter(new BranchListAdapter(this, listModalList,clasId,type));
        } else {
            recycler_view.setVisibility(View.GONE);
            tvNotFound.setVisibility(View.VISIBLE);
        }

    }
}
