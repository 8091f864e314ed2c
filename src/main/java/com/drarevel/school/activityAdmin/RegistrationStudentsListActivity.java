/*
 * Shows the students registered or admitted for one class, fetched from the server. onCreate reads
 * the class id and list choice from the intent extras, binds the views, loads the signed-in user
 * list from preferences, sets up the recycler and then starts the request. That order matters:
 * getList reads the stored user, and setAdapter needs the bound, configured recycler. When the
 * asynchronous response arrives, its body is kept in a field and setAdapter chooses between
 * showing the list and showing the not-found text.
 */
package com.drarevel.school.activityAdmin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drarevel.school.R;
import com.drarevel.school.activities.BaseActivity;
import com.drarevel.school.adapter.RegistrationStudentListAdapter;
import com.drarevel.school.modal.RegistrationStudentListModel;
import com.drarevel.school.modal.UserData;
import com.drarevel.school.network.ApiClient;
import com.drarevel.school.prefs.AppPreferencesHelper;
import com.drarevel.school.utils.AnimationItem;
import com.drarevel.school.utils.CommonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegistrationStudentsListActivity extends BaseActivity implements RegistrationStudentListAdapter.Callback {

    RegistrationStudentListAdapter registrationStudentListAdapter;
    private AnimationItem mSelectedItem;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.tvNotFound)
    TextView tvNotFound;

    int position;
    private int classId;
    private AppPreferencesHelper appPreferencesHelper;
    private List<UserData> listSignInRes;
    RegistrationStudentListModel registrationStudentListModel;

    /**
     * The intent carries no extras, so unless the caller adds "classId" and "position", getBundle
     * reads both as 0, and position 0 selects the admission branch in setAdapter.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, RegistrationStudentsListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_students_list);
        ButterKnife.bind(this);
        // Must run before getList, which sends classId with the request.
        getBundle();
        // Created before getLoginDetails, which reads the stored sign-in response through this
        // helper.
        appPreferencesHelper = new AppPreferencesHelper(this, "drarevel_school_pref");
        initRecycler();
        getLoginDetails();
        getList();
    }

    @OnClick(R.id.img_back)
    public void clickback() {
        finish();
    }

    public void getBundle() {
        Bundle bundle = getIntent().getExtras();
        // Without extras both fields keep their default of 0, and Bundle.getInt also returns 0 for
        // a missing key.
        if (bundle != null) {
            classId = bundle.getInt("classId");
            position = bundle.getInt("position");
        }
    }


    /**
     * Parses the stored sign-in JSON as a list of UserData; getList uses its first entry for the
     * organisation and academic ids, so the stored response must hold at least one user.
     */
    public void getLoginDetails() {
        Gson gson = new Gson();
        Type userType = new TypeToken<List<UserData>>() {
        }.getType();
        listSignInRes = new ArrayList<>();
        listSignInRes = gson.fromJson(appPreferencesHelper.getParentSignInResponse(), userType);
    }


    public void initRecycler() {

        mSelectedItem = CommonUtils.getAnimationItems()[1];
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setItemAnimator(new DefaultItemAnimator());

    }

    /**
     * Position 1 shows the registration list, any other the admission list, each only when
     * non-empty. A null body (no parsed response) shows the not-found text.
     */
    private void setAdapter() {
        // Short-circuit order: for position 1 the admission list is never read, while for any
        // other position an empty admission list (size 0 with position 2, say) falls to the
        // not-found branch below.
        if (registrationStudentListModel != null && (position == 1 || registrationStudentListModel.getAdmissionName().size() > 0)) {
            if (position == 1) {
                if (registrationStudentListModel != null && registrationStudentListModel.getRegistrationName().size() > 0) {
                    recycler_view.setVisibility(View.VISIBLE);
                    tvNotFound.setVisibility(View.GONE);
                    registrationStudentListAdapter = new RegistrationStudentListAdapter(this, registrationStudentListModel, this, position);
                    recycler_view.setAdapter(registrationStudentListAdapter);
                } else {
                    recycler_view.setVisibility(View.GONE);
                    tvNotFound.setVisibility(View.VISIBLE);
                }
            } else {
                recycler_view.setVisibility(View.VISIBLE);
                tvNotFound.setVisibility(View.GONE);
                registrationStudentListAdapter = new RegistrationStudentListAdapter(this, registrationStudentListModel, this, position);
                recycler_view.setAdapter(registrationStudentListAdapter);
            }
        } else {
            recycler_view.setVisibility(View.GONE);
            tvNotFound.setVisibility(View.VISIBLE);
        }

    }

    public void getList() {
        showLoading();
        // The call is queued asynchronously; on Android, Retrofit runs the callback on the main
        // thread, so the views can be changed directly inside it.
        new ApiClient().getClient().getenquiryName(listSignInRes.get(0).getOrgId(), listSignInRes.get(0).getAcademicId(), classId)
                .enqueue(new Callback<RegistrationStudentListModel>() {
                    @Override
                    public void onResponse(Call<RegistrationStudentListModel> call, Response<RegistrationStudentListModel> response) {
                        // Called on both the response and the failure path, so the indicator
                        // started by showLoading is cleared whatever the outcome.
                        hideLoading();
                        // Retrofit returns a null body for an unsuccessful HTTP status, so an
                        // error response reaches setAdapter as null rather than as an empty model.
                        registrationStudentListModel = response.body();
                        setAdapter();
                    }

                    @Override
                    public void onFailure(Call<RegistrationStudentListModel> call, Throwable t) {
                        // On failure the error is logged and told; the views keep their current
                        // visibility.
                        hideLoading();
                        Log.d("error", "" + t);
                        showMessage(getString(R.string.server_not_reached));
                    }
                });
    }

    @Override
    public void getSelectedData(RegistrationStudentListModel.AdmissionName student) {

    }
}
