/*
 * Shows a section's timetable for an admin by reading the class, section and branch ids from the
 * launching intent and placing a TimeTableSectionWiseFragment built from them into the frame
 * container. The signed-in user is restored from the JSON sign-in response kept in preferences.
 * That user and the shared timetable map are handed to the fragment through the
 * FragmentListenerTimetable methods getLoginData() and getList().
 */
package com.drarevel.school.activities;

import android.os.Bundle;
import android.widget.ImageButton;

import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drarevel.school.R;
import com.drarevel.school.fragments.TimeTableSectionWiseFragment;
import com.drarevel.school.interfaces.FragmentListenerTimetable;
import com.drarevel.school.modal.TimeTableModel;
import com.drarevel.school.modal.UserData;
import com.drarevel.school.prefs.AppPreferencesHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TimeTableAdminSectionwiseActivity extends BaseActivity implements FragmentListenerTimetable {
    ImageButton img_back;

    /**
     * Static, so one map serves every instance of this activity. onCreate replaces it with an
     * empty map each time, and getList() returns this same object rather than a copy.
     */
    public static HashMap<Integer, List<TimeTableModel>> hashMapDataList;
     List<TimeTableModel> timeTableModels;
     FragmentListenerTimetable fragmentListenerTimetable;
     int classid, sectionid, branchId;
    private List<UserData> listSignInRes;
    private UserData userData;
    private AppPreferencesHelper appPreferencesHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_table_admin_sectionwise);
        ButterKnife.bind(this);
        timeTableModels = new ArrayList<>();
        hashMapDataList = new HashMap<>();
        fragmentListenerTimetable = this;
        appPreferencesHelper = new AppPreferencesHelper(TimeTableAdminSectionwiseActivity.this, "drarevel_school_pref");
        Type type = new TypeToken<List<UserData>>() {
        }.getType();
        // Expects the stored sign-in response to be a JSON array with at least one UserData entry,
        // and only the first entry is kept.
        listSignInRes = new Gson().fromJson(appPreferencesHelper.getParentSignInResponse(), type);
        userData = listSignInRes.get(0);
        Bundle bundle = getIntent().getExtras();
        // With no extras no fragment is added and the frame stays empty. A missing key within the
        // extras falls back to 0 for that id.
        if (bundle != null) {
            classid = bundle.getInt("classid", 0);
            sectionid = bundle.getInt("sectionid", 0);
            branchId = bundle.getInt("branchId", 0);
            loadFragmnet();
        }
    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }

    public void loadFragmnet() {
        TimeTableSectionWiseFragment timeTableSectionWiseFragment = TimeTableSectionWiseFragment.newInstance(classid, sectionid, branchId);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Fades the fragment in and out. commitAllowingStateLoss lets the commit go ahead even
        // after the activity's state has been saved, but the transaction is then lost if that
        // state is restored.
        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        transaction.replace(R.id.frame, timeTableSectionWiseFragment, "");
        transaction.commitAllowingStateLoss();

    }

    @Override
    public HashMap<Integer, List<TimeTableModel>> getList() {
        return hashMapDataList;
    }

    @Override
    public UserData getLoginData() {
        return userData;
    }
}
