/*
 * Shows one staff member's details. onCreate reads the staff id and name from the intent extras
 * and the first signed-in user from preferences. loadStaffDetails then fetches the details from
 * the server, or reads them from a per-staff cache in preferences when offline, and loadview fills
 * the bound views and the photo. The timetable button opens TimeTableActivity with the current
 * staffid. The phone button dials the staff mobile number once CALL_PHONE is granted, and
 * onRequestPermissionsResult calls onCall again after a grant.
 */
package com.drarevel.school.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drarevel.school.R;
import com.drarevel.school.modal.StaffDetailModal;
import com.drarevel.school.modal.UserData;
import com.drarevel.school.network.ApiClient;
import com.drarevel.school.prefs.AppPreferencesHelper;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StaffDetailsActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageButton img_back;
    @BindView(R.id.staffname1)
    TextView staffname1;

    @BindView(R.id.logo)
    ImageView logo;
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
    /**
     * Set by a successful response or taken from the cache, and null until then, which is why
     * onCall checks it before dialing.
     */
    private StaffDetailModal staffDetailModal;
    private AppPreferencesHelper appPreferencesHelper;
    private List<UserData> listSignInRes;
    private UserData userData;
    /**
     * Maps the staff id as a decimal string (staffid 42 gives key "42") to its details, and is
     * saved as one JSON object through setStaffdetail.
     */
    HashMap<String, StaffDetailModal> staffDetailsCache;
/**
 * Comes only from the intent extras, because loadview shows this value rather than a name from the
 * response.
 */
String staffname;
/**
 * Bundle.getInt yields 0 when the "staffid" extra is absent.
 */
int staffid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_details);
        ButterKnife.bind(this);
        // The listener reads staffid when it is clicked, not when it is registered, so it passes
        // the value set from the extras below.
        findViewById(R.id.staff_timetable).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StaffDetailsActivity.this, TimeTableActivity.class).putExtra("staffid", staffid));
            }
        });
        Bundle extras = getIntent().getExtras();
        // Without extras nothing is loaded, userData stays null and loadStaffDetails is never
        // called.
        if (extras != null) {
 staffid=extras.getInt("staffid");
    Log.d("staffid ",""+staffid);
    staffname=extras.getString("staffname");
                Log.d("staffname",""+staffname);
            appPreferencesHelper = new AppPreferencesHelper(this, "drarevel_school_pref");
            Type pmsResType = new TypeToken<List<UserData>>() {
            }.getType();
            Gson gson = new Gson();
            // The sign-in response is stored as a JSON array, and only its first element is used,
            // for the org id in the request and in the photo URL.
            listSignInRes = gson.fromJson(appPreferencesHelper.getParentSignInResponse(), pmsResType);
            userData = listSignInRes.get(0);
            loadStaffDetails();
        }
    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }

    public void loadStaffDetails() {
        if(isNetworkConnected()) {
            showLoading();
            ApiClient apiClient = new ApiClient();
            // The org id, the staff id and the mode string "GETDETAILS" select the record to
            // fetch.
            apiClient.getClient().getstaffDetailModal(userData.getOrgId(),staffid,"GETDETAILS").enqueue(new Callback<StaffDetailModal>() {
                @Override
                public void onResponse(Call<StaffDetailModal> call, Response<StaffDetailModal> response) {
                    hideLoading();
                    // A null body leaves the views and the cache as they were.
                    if (response.body() != null) {
                        staffDetailModal = response.body();
                        loadview();

                        // Cache the details per staff id for offline use
                        Type type = new TypeToken<HashMap<String, StaffDetailModal>>() {
                        }.getType();
                        Gson gson1 = new Gson();
                        // The whole stored map is read back before adding, so entries for other
                        // staff ids are kept; a null result starts an empty map.
                        staffDetailsCache = gson1.fromJson(appPreferencesHelper.getStaffdetail(), type);
                        if (staffDetailsCache == null) {
                            staffDetailsCache = new HashMap<>();
                        }

                        staffDetailsCache.put("" + staffid, staffDetailModal);
                        // Writes the whole map back, replacing any earlier entry for this id.
                        appPreferencesHelper.setStaffdetail(gson1.toJson(staffDetailsCache, type));
                    }
                }

                @Override
                public void onFailure(Call<StaffDetailModal> call, Throwable t) {
                    hideLoading();
                    // On failure the views and the cache keep their previous contents.
                    showMessage(getString(R.string.server_not_reached));
                }
            });
        }else{
            Toast.makeText(StaffDetailsActivity.this, "No Internet", Toast.LENGTH_SHORT).show();
            Type type = new TypeToken<HashMap<String, StaffDetailModal>>() {
            }.getType();
            Gson gson1 = new Gson();
            // Offline path: details come only from what an earlier online load stored.
            staffDetailsCache = gson1.fromJson(appPreferencesHelper.getStaffdetail(), type);
            if (staffDetailsCache != null) {
                staffDetailModal=staffDetailsCache.get(""+staffid);
            }else {
                staffDetailsCache = new HashMap<>();
            }
            // With no cached entry for this id, the views keep their layout contents.
            if(staffDetailModal!=null){
                loadview();
            }

        }
    }

    /**
     * Every field comes from the first element of getData(), except the name, which comes from the
     * intent.
     */
    public void loadview() {
        loadimage(staffDetailModal.getData().get(0).getPhoto());
        staffno.setText(staffDetailModal.getData().get(0).getStaff_No());
        staffname1.setText(staffname);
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

    @OnClick(R.id.phone_staffview)
    public void onCall() {
        // Without permission the first tap only asks for it; dialing happens when the grant
        // reaches onRequestPermissionsResult, which calls onCall again.
        if (ContextCompat.checkSelfPermission(StaffDetailsActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(StaffDetailsActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 121);

        } else if (staffDetailModal != null) {
            // ACTION_CALL places the call directly instead of opening the dialer with the number
            // filled in.
            Intent intent = new Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:" + staffDetailModal.getData().get(0).getMob_No()));
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 121:

                // An empty grant array counts as a denial, the same as an explicit refusal.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    onCall();

                } else {

                    Log.d("TAG", "Call Permission Not Granted");
                }
                break;

            // Only logs a denial; nothing is started from this branch.
            case 122:
                if (!(grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {

                    Log.d("TAG", "SMS Permission Not Granted");
                }
                break;

            default:
                break;
        }
    }

    public void loadimage(String image) {
        // URL is base + "Group/<orgId>/StaffPhoto/<image>", so org id 5 and photo "a.jpg" load
        // base + "Group/5/StaffPhoto/a.jpg".
        Log.d("logo ", ApiClient.getBaseUrl() + "Group/" + userData.getOrgId() + "/StaffPhoto/" + image);
        Glide.with(this)
                .load(ApiClient.getBaseUrl() + "Group/" + userData.getOrgId() + "/StaffPhoto/" + image)
                .error(R.mipmap.student_icon)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .signature(new ObjectKey(String.valueOf(System.currentTimeMillis())))
                .into(logo);

    }
}
