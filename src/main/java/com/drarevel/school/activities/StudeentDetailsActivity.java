/*
 * Shows one student's profile, chosen by the studentid intent extra, and lets the user phone
 * either parent. onCreate restores the signed-in user from the stored sign-in JSON. It then calls
 * loadStudentDetails, which fetches the record over the network or, when offline, reads it from a
 * JSON map saved in preferences. Both paths end in loadview, which fills the bound views from the
 * first data entry. Each successful fetch is written back into that map, so the offline path can
 * show the last record fetched for the same student. The two call buttons share the callMother
 * flag with the permission callback, so a call can resume after CALL_PHONE is granted.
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
import com.drarevel.school.modal.StudentDetailModal;
import com.drarevel.school.modal.UserData;
import com.drarevel.school.network.ApiClient;
import com.drarevel.school.prefs.AppPreferencesHelper;
import com.drarevel.school.utils.CommonUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudeentDetailsActivity extends BaseActivity {
    /**
     * Student id from the intent, 0 when the extra is absent; it is the API argument and, as a
     * string, the cache key.
     */
    int studentid;
    @BindView(R.id.img_back)
    ImageButton img_back;
    @BindView(R.id.admission)
    TextView admission;
    @BindView(R.id.classname)
    TextView classname;
    @BindView(R.id.sectionname)
    TextView sectionname;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.dob)
    TextView dob;
    @BindView(R.id.bg)
    TextView bg;
    @BindView(R.id.fathername)
    TextView fathername;
    @BindView(R.id.fathermobno)
    TextView fathermobno;
    @BindView(R.id.mothername)
    TextView mothername;
    @BindView(R.id.mothermobno)
    TextView mothermobno;
    @BindView(R.id.guardianname)
    TextView guardianname;
    @BindView(R.id.curaddr)
    TextView curaddr;
    @BindView(R.id.height)
    TextView height;
    @BindView(R.id.weight)
    TextView weight;
    @BindView(R.id.logo)
    CircleImageView logo;
    @BindView(R.id.studentname1)
    TextView studentname1;
    @BindView(R.id.phone_view_father)
    ImageButton phone_view_father;
    @BindView(R.id.phone_view_mother)
    ImageButton phone_view_mother;
    private AppPreferencesHelper appPreferencesHelper;
    /**
     * Record on screen, set by the network response or the offline cache lookup and read by
     * loadview and both call handlers.
     */
    private StudentDetailModal studentDetailModal;
    /**
     * Parsed sign-in response; only its first entry is used, as userData.
     */
    private List<UserData> listSignInRes;
    private UserData userData;
    /**
     * Offline cache keyed by student id as a decimal string, so student 42 is stored under "42";
     * reloaded from preferences before each read or write.
     */
    HashMap<String, StudentDetailModal> studentDetailsCache;
    /** Which parent the call waiting for the CALL_PHONE grant is for. */
    private boolean callMother;
    @OnClick(R.id.img_back)
    public void back()
    {
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studeent_details);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        studentid = intent.getIntExtra("studentid", 0);
        appPreferencesHelper = new AppPreferencesHelper(this, "drarevel_school_pref");
        Type type = new TypeToken<List<UserData>>() {
        }.getType();
        Gson gson = new Gson();
        // Expects a stored sign-in response that parses to a list with at least one entry;
        // userData supplies the org and academic ids for the request and the photo URL.
        listSignInRes = gson.fromJson(appPreferencesHelper.getParentSignInResponse(), type);
        userData = listSignInRes.get(0);

        loadStudentDetails();
    }
    /**
     * Online, shows the loader and fetches with action GET_STUDENT_DETAILS; a non-null body is
     * displayed and merged into the cache. Offline, shows a toast and falls back to this student's
     * cached entry, and leaves the views unset when there is none.
     */
    public void loadStudentDetails() {

        if (isNetworkConnected()) {
            showLoading();
            new ApiClient().getClient().getstudentDetailModal(userData.getOrgId(), userData.getAcademicId(),studentid,"GET_STUDENT_DETAILS").enqueue(new Callback<StudentDetailModal>() {
                @Override
                public void onResponse(Call<StudentDetailModal> call, Response<StudentDetailModal> response) {
                    hideLoading();
                    if (response.body() != null) {

                        studentDetailModal = response.body();
                        loadview();
                        Gson gson1 = new Gson();
                        Type cacheType = new TypeToken<HashMap<String,StudentDetailModal>>() {
                        }.getType();
                        // Reading the stored map before the put keeps entries already cached for
                        // other students; when nothing parses to a map the result is null and an
                        // empty map takes its place.
                        studentDetailsCache=gson1.fromJson(appPreferencesHelper.getStudentdetail(),cacheType);
                        if(studentDetailsCache==null){
                            studentDetailsCache = new HashMap<>();
                        }
                        studentDetailsCache.put(""+studentid ,studentDetailModal);
                        // Written with the same TypeToken type, so the offline branch reads it
                        // back as a HashMap of StudentDetailModal.
                        appPreferencesHelper.setStudentdetail(gson1.toJson(studentDetailsCache,cacheType));

                    }

                }

                @Override
                public void onFailure(Call<StudentDetailModal> call, Throwable t) {
                    // A failed request only hides the loader; no cached record is shown on this
                    // path.
                    hideLoading();


                }
            });
        } else {
            Toast.makeText(this, "No Internet", Toast.LENGTH_SHORT).show();

            Gson gson1 = new Gson();
            Type cacheType = new TypeToken<HashMap<String,StudentDetailModal>>() {
            }.getType();
            studentDetailsCache=gson1.fromJson(appPreferencesHelper.getStudentdetail(),cacheType);
            if(studentDetailsCache!=null){
                // A miss leaves studentDetailModal as it was, null on a first load, so loadview is
                // skipped below.
                studentDetailModal= studentDetailsCache.get(""+studentid);
            }
            else {
                studentDetailsCache = new HashMap<>();

            }
            if(studentDetailModal!=null) {
                loadview();
            }


        }
    }
    /**
     * Reads only getData().get(0), so studentDetailModal must be non-null with at least one data
     * entry. A call button is shown only when its number is neither null nor empty; otherwise it
     * is removed from the layout with GONE.
     */
    public void loadview(){

        if(studentDetailModal.getData().get(0).getFather_Mob_No()!=null&&!studentDetailModal.getData().get(0).getFather_Mob_No().equals("")){

            phone_view_father.setVisibility(View.VISIBLE);
        }
        else {

            phone_view_father.setVisibility(View.GONE);

        }
        if(studentDetailModal.getData().get(0).getMother_Mobile()!=null&&!studentDetailModal.getData().get(0).getMother_Mobile().equals("")){

            phone_view_mother.setVisibility(View.VISIBLE);
        }
        else {

            phone_view_mother.setVisibility(View.GONE);

        }
        loadimage(studentDetailModal.getData().get(0).getPhoto());
        studentname1.setText(studentDetailModal.getData().get(0).getStudentName());
        admission.setText(studentDetailModal.getData().get(0).getAdmission_No());
        classname.setText(studentDetailModal.getData().get(0).getClassName());
        sectionname.setText(studentDetailModal.getData().get(0).getSectionName());
        email.setText(studentDetailModal.getData().get(0).getEmail_Id());
        // Date of birth goes through CommonUtils.convertDateStringFormat; every other field is
        // shown as the API returned it.
        dob.setText(CommonUtils.convertDateStringFormat(studentDetailModal.getData().get(0).getDate_Of_Birth()));
        bg.setText(studentDetailModal.getData().get(0).getBlood_Group());
        fathername.setText(studentDetailModal.getData().get(0).getFather_Name());
        fathermobno.setText(studentDetailModal.getData().get(0).getFather_Mob_No());
        mothername.setText(studentDetailModal.getData().get(0).getMother_Name());
        mothermobno.setText(studentDetailModal.getData().get(0).getMother_Mobile());
        guardianname.setText(studentDetailModal.getData().get(0).getGuardian_Name());
        curaddr.setText(studentDetailModal.getData().get(0).getCurrent_Address());
        height.setText(studentDetailModal.getData().get(0).getHeight());
        weight.setText(studentDetailModal.getData().get(0).getWeight());


    }
    /**
     * callMother is recorded before the permission check so that, if the request dialog is shown,
     * onRequestPermissionsResult can re-run the right handler once permission is granted. With
     * permission already held, the call is placed directly with ACTION_CALL.
     */
    @OnClick(R.id.phone_view_mother)
    public void onCallMother()
    {
        callMother = true;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 121);

        } else {

            startActivity(new Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:" + studentDetailModal.getData().get(0).getMother_Mobile())));

        }
    }
    /**
     * Same steps as onCallMother for the father's number. Both use request code 121, so only
     * callMother tells the two apart.
     */
    @OnClick(R.id.phone_view_father)
    public void onCallFather()
    {
        callMother = false;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 121);

        } else {

            startActivity(new Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:" + studentDetailModal.getData().get(0).getFather_Mob_No())));

        }
    }


    /**
     * For code 121, the pending call is retried only when the first result is a grant; a denial,
     * or an empty result array from a cancelled request, is only logged. Code 122 only logs a
     * denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 121: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (callMother) onCallMother(); else onCallFather();
                } else {

                    Log.d("TAG", "Call Permission Not Granted");

                }
                break;
            }
            case 122: {
                if (grantResults.length <= 0
                        || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Log.d("TAG", "SMS Permission Not Granted");
                }
                break;
            }

        }
    }
    /**
     * Builds the photo URL as base URL + "Group/" + org id + "/StudPhoto/" + academic id + "/" +
     * file name, e.g. org 5, academic 2 and "a.jpg" give base + "Group/5/StudPhoto/2/a.jpg". Disk
     * caching is off and the signature is the current time in milliseconds, so each call uses a
     * new cache key and fetches the image again. A failed load shows student_icon.
     */
    public void loadimage(String photo) {
        Log.d("logo ", ApiClient.getBaseUrl() + "Group/" + userData.getOrgId() + "/StudPhoto/" + userData.getAcademicId() + "/" + photo);
        Glide.with(this)
                .load(ApiClient.getBaseUrl() + "Group/" + userData.getOrgId() + "/StudPhoto/" + userData.getAcademicId() + "/" + photo).error(R.mipmap.student_icon)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .signature(new ObjectKey(String.valueOf(System.currentTimeMillis())))
                .into(logo);
    }
}
