/*
 * Shows the signed-in staff member's profile. When the activity is created, it parses the stored
 * sign-in response into a list of UserData, keeps the first entry, and, if the network is up, asks
 * the server for that staff member's details. The response callback stores the result in
 * staffDetailModal and calls loadview, which fills each bound text view from the first detail row
 * and passes its photo name to loadimage. The userData and staffDetailModal fields are shared
 * across these steps, so loadview and loadimage depend on both having been set.
 */
package com.drarevel.school.fragmentsStaff;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drarevel.school.R;
import com.drarevel.school.fragments.BaseFragment;
import com.drarevel.school.modal.StaffDetailModal;
import com.drarevel.school.modal.UserData;
import com.drarevel.school.network.ApiClient;
import com.drarevel.school.prefs.AppPreferencesHelper;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StaffProfileFragment extends BaseFragment {
    public static final String TAG = StaffProfileFragment.class.getSimpleName();

    @BindView(R.id.logo)
    ImageView logo;

    @BindView(R.id.staffname1)
    TextView staffname1;

    @BindView(R.id.staffno)
    TextView staffno;

    @BindView(R.id.catogory)
    TextView catogory;

    @BindView(R.id.mobileno)
    TextView mobileno;

    @BindView(R.id.dept)
    TextView dept;

    @BindView(R.id.desig)
    TextView desig;

    @BindView(R.id.fathername)
    TextView fathername;

    @BindView(R.id.religion)
  TextView religion;

    @BindView(R.id.caste)
    TextView caste;

    @BindView(R.id.bg)
    TextView bg;

    @BindView(R.id.addr)
    TextView addr;

    private AppPreferencesHelper appPreferencesHelper;
    private List<UserData> listSignInRes;
    private UserData userData;
    String staffname;
    private StaffDetailModal staffDetailModal;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_staff_profile, container, false);
        // Fills every @BindView field from the inflated layout; the views are only usable after
        // this call.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        appPreferencesHelper = new AppPreferencesHelper(getBaseActivity(), "drarevel_school_pref");
        Type type = new TypeToken<List<UserData>>() {
        }.getType();
        // Gson needs the TypeToken's generic type to build a List<UserData> rather than a raw
        // list.
        listSignInRes = new Gson().fromJson(appPreferencesHelper.getParentSignInResponse(), type);
        // The stored list must hold at least one user; get(0) throws on an empty list.
        userData = listSignInRes.get(0);

        if (isNetworkConnected()) {
            sendResponse();
        } else {
            // Without a network no request is made, so the views keep whatever the layout shows.
            Toast.makeText(getBaseActivity(), "No Internet", Toast.LENGTH_SHORT).show();
        }
    }

    public void sendResponse() {
        // The loading indicator is hidden again in both onResponse and onFailure, so every request
        // that starts also ends it.
        showLoading();
        // Sends the stored user's org id and staff id with the fixed action string "GETDETAILS".
        Call<StaffDetailModal> call = new ApiClient().getClient().getstaffDetailModal(userData.getOrgId(),userData.getStaffId(),"GETDETAILS");
        call.enqueue(new Callback<StaffDetailModal>() {
            @Override
            public void onResponse(Call<StaffDetailModal> call, Response<StaffDetailModal> response) {
                hideLoading();
                // The view is filled only when a body arrives and its data list has at least one
                // row, and the fragment is still in its activity. Otherwise the screen is left as
                // it was, with no message.
                if (response.body() != null && isAdded()) {
                    staffDetailModal = response.body();
                    if (staffDetailModal != null && staffDetailModal.getData().size() > 0) {
                       loadview();
                    }
                }
            }

            @Override
            public void onFailure(Call<StaffDetailModal> call, Throwable t) {
                // A failed request hides the loading indicator and is told while the fragment is
                // still in its activity.
                hideLoading();
                if (isAdded()) showMessage(getString(R.string.server_not_reached));
            }
        });
    }


           /**
            * Must run only after staffDetailModal holds at least one data row; every field except
            * the name comes from row 0.
            */
           public void loadview()
           {
               loadimage(staffDetailModal.getData().get(0).getPhoto());
               staffno.setText(staffDetailModal.getData().get(0).getStaff_No());
               // The displayed name comes from the stored sign-in list, not from the detail
               // response.
               staffname1.setText(listSignInRes.get(0).getStaffname());
               catogory.setText(staffDetailModal.getData().get(0).getCatogory());
               mobileno.setText(staffDetailModal.getData().get(0).getMob_No());
               dept.setText(staffDetailModal.getData().get(0).getDept());
               desig.setText(staffDetailModal.getData().get(0).getDesignation());
               fathername.setText(staffDetailModal.getData().get(0).getFather_Name());
               religion.setText(staffDetailModal.getData().get(0).getReligion());
               caste.setText(staffDetailModal.getData().get(0).getCaste());
               bg.setText(staffDetailModal.getData().get(0).getBlood_Group());
               addr.setText(staffDetailModal.getData().get(0).getCurrent_Address());
           }

    /**
     * Builds the photo address as base URL + "Group/" + org id + "/StaffPhoto/" + photo name. For
     * example, org id 12 and photo "a.jpg" give base + "Group/12/StaffPhoto/a.jpg". A failed load
     * shows the student icon, and DiskCacheStrategy.ALL keeps both the original and the resized
     * image on disk.
     */
    public void loadimage(String photoreq) {
        // Glide.with(this) ties the request to the fragment's lifecycle, so the load stops when
        // the fragment is destroyed.
        Glide.with(this)
                .load(ApiClient.getBaseUrl() + "Group/" + userData.getOrgId() + "/StaffPhoto/" + photoreq)
                .error(R.mipmap.student_icon).diskCacheStrategy(DiskCacheStrategy.ALL).into(logo);

    }

}
