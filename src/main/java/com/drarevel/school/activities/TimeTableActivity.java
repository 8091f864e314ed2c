/*
 * Hosts TimeTableFragment for a staff id taken from the launching intent. It also acts as the
 * fragment's FragmentListenerTimetable, supplying the signed-in user data and a timetable map
 * grouped by day. onCreate parses the stored sign-in JSON, keeps its first entry, and reads
 * "staffid". Only when extras exist does loadFragmnet put the fragment into R.id.frame. split
 * groups timetable entries by day id into the static hashMapDataList, and getList hands that same
 * map out. Because the map is static, every instance shares it, and each onCreate replaces it with
 * a new empty map.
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
import com.drarevel.school.fragments.TimeTableFragment;
import com.drarevel.school.interfaces.FragmentListenerTimetable;
import com.drarevel.school.modal.TimeTableModel;
import com.drarevel.school.modal.UserData;
import com.drarevel.school.prefs.AppPreferencesHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TimeTableActivity extends BaseActivity implements FragmentListenerTimetable {
    List<TimeTableModel> timeTableModels;
    /**
     * Static, so it outlives this activity instance and is shared with any other instance.
     */
    public static HashMap<Integer, List<TimeTableModel>> hashMapDataList;
    FragmentListenerTimetable fragmentListenerTimetable;

    ImageButton img_back;

    private AppPreferencesHelper appPreferencesHelper;
    private List<UserData> listSignInRes;
    private UserData userData;
    int staffId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_table);
        ButterKnife.bind(this);
        timeTableModels = new ArrayList<>();
        // Replacing the map here means a split done for an earlier instance is not visible after
        // recreation.
        hashMapDataList = new HashMap<>();
        fragmentListenerTimetable = this;
        appPreferencesHelper = new AppPreferencesHelper(this, "drarevel_school_pref");
        Gson gson = new Gson();
        Type type = new TypeToken<List<UserData>>() {
        }.getType();
        listSignInRes = gson.fromJson(appPreferencesHelper.getParentSignInResponse(), type);
        // Requires stored sign-in data with at least one entry; get(0) on an empty or null result
        // throws.
        userData = listSignInRes.get(0);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt gives 0 if the "staffid" key is missing.
            staffId = bundle.getInt("staffid");
            loadFragmnet();
        }
    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }

    public void loadFragmnet() {
        TimeTableFragment timeTableFragment = TimeTableFragment.newInstance(staffId);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Fade in and fade out from the platform's animation resources.
        ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        ft.replace(R.id.frame, timeTableFragment, "");
        // Commits even after the activity state has been saved; such a transaction is not kept if
        // the activity is restored.
        ft.commitAllowingStateLoss();
    }

    // Groups the timetable entries by day id (1..6) into hashMapDataList
    public void split(List<TimeTableModel> timeTableModel) {
        // The puts below assume the map exists, so split relies on onCreate having created it.
        if (hashMapDataList != null) {
            hashMapDataList.clear();
        }
        // Six fresh lists per call, so results from a previous split are never mixed in.
        List<TimeTableModel> monday1List = new ArrayList<>();
        List<TimeTableModel> tuesday2List = new ArrayList<>();
        List<TimeTableModel> wednesday3List = new ArrayList<>();
        List<TimeTableModel> thrusday4List = new ArrayList<>();
        List<TimeTableModel> friday5List = new ArrayList<>();
        List<TimeTableModel> saurday6List = new ArrayList<>();
        for (int i = 0; i < timeTableModel.size(); i++) {
            switch (timeTableModel.get(i).getDay_Id()) {
                case 1: {
                    monday1List.add(timeTableModel.get(i));
                    // Each put stores the same list object for that day, so the map ends with one
                    // growing list per day present. Day ids [1,3,1] give {1:[first, third],
                    // 3:[second]}. Ids outside 1..6 match no case and are dropped, and days with
                    // no entries get no key.
                    hashMapDataList.put(timeTableModel.get(i).getDay_Id(), monday1List);
                    break;
                }
                case 2: {
                    tuesday2List.add(timeTableModel.get(i));
                    hashMapDataList.put(timeTableModel.get(i).getDay_Id(), tuesday2List);
                    break;
                }
                case 3: {
                    wednesday3List.add(timeTableModel.get(i));
                    hashMapDataList.put(timeTableModel.get(i).getDay_Id(), wednesday3List);
                    break;
                }
                case 4: {
                    thrusday4List.add(timeTableModel.get(i));
                    hashMapDataList.put(timeTableModel.get(i).getDay_Id(), thrusday4List);
                    break;
                }
                case 5: {
                    friday5List.add(timeTableModel.get(i));
                    hashMapDataList.put(timeTableModel.get(i).getDay_Id(), friday5List);
                    break;
                }
                case 6: {
                    saurday6List.add(timeTableModel.get(i));
                    hashMapDataList.put(timeTableModel.get(i).getDay_Id(), saurday6List);
                    break;
                }
            }
        }
    }

    @Override
    public HashMap<Integer, List<TimeTableModel>> getList() {
        // Returns the live static map, so later split calls change what callers already hold.
        return hashMapDataList;
    }

    @Override
    public UserData getLoginData() {
        // The first sign-in entry parsed in onCreate.
        return userData;
    }
}
