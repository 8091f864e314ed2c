/*
 * Hosts the admin and staff screens in one fragment container. onCreate reads the stored sign-in
 * answer once, and the first user's type decides both the starting home fragment and which
 * options-menu items are visible. Menu items either replace the container with a fragment on the
 * back stack or start ClassSectionListActivity for homework and live classes. The activity also
 * acts as the listener for its fragments: it hands out the sign-in list, keeps the class
 * attendance list as JSON in preferences and downloads files through DownloadManager.
 */
package com.drarevel.school.activities;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.drarevel.school.R;
import com.drarevel.school.activityStaff.AssignmentDetailStaff;
import com.drarevel.school.fragments.AdminHomeFragment;
import com.drarevel.school.fragments.ChangePasswordFragment;
import com.drarevel.school.fragmentsAdmin.HomeFragmentAdmin;
import com.drarevel.school.fragmentsStaff.TimeTableStaffFragment;
import com.drarevel.school.fragmentsAdmin.SubscriptionManagerFragment;
import com.drarevel.school.fragments.ClassStudentsFragment;
import com.drarevel.school.fragmentsStaff.StaffProfileFragment;
import com.drarevel.school.interfaces.FragmentListnerAdmin;
import com.drarevel.school.interfaces.FragmentListnerStaff;
import com.drarevel.school.interfaces.GetFileDownload;
import com.drarevel.school.modal.GetClassAttendancePOJO;
import com.drarevel.school.modal.UserData;
import com.drarevel.school.prefs.AppPreferencesHelper;
import com.drarevel.school.viewmodels.AssigmentAdminViewModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.List;

/**
 * The host of admins and staff: the admin home or the staff home, the screens their cards open,
 * and the options menu for the screens no card reaches.
 */
public class TeacherActivity extends BaseActivity implements FragmentListnerAdmin, FragmentListnerStaff, GetFileDownload {
    /**
     * Reassigned in each onCreate, so it refers to the most recently created TeacherActivity.
     */
    public static GetFileDownload fragmentListner;

    private AppPreferencesHelper appPreferencesHelper;
    private List<UserData> signInResultList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host);
        fragmentListner = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        appPreferencesHelper = new AppPreferencesHelper(this, "drarevel_school_pref");
        signInResultList = new Gson().fromJson(appPreferencesHelper.getParentSignInResponse(), new TypeToken<List<UserData>>() {
        }.getType());
        // Runs only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, and replacing it would discard that restored state.
        if (savedInstanceState == null) {
            // Admins get AdminHomeFragment; every other user type gets HomeFragmentAdmin.
            Fragment home = isAdmin() ? new AdminHomeFragment() : new HomeFragmentAdmin();
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, home).commit();
        }
    }

    /**
     * Depends on signInResultList having been read in onCreate; it compares the first user's type
     * id with UserData.ADMIN.
     */
    public boolean isAdmin() {
        return signInResultList.get(0).getUserTypeId() == UserData.ADMIN;
    }

    /**
     * Each screen is added to the back stack under its tag, so Back returns to the previous screen
     * rather than leaving the activity.
     */
    public void loadFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_container, fragment, tag).addToBackStack(tag).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_teacher, menu);
        // Admins see only the subscriptions item among the role items, and staff see profile,
        // classes, timetable, homework and live class; change password keeps the visibility the
        // menu resource gives it.
        boolean admin = isAdmin();
        menu.findItem(R.id.action_subscriptions).setVisible(admin);
        menu.findItem(R.id.action_profile).setVisible(!admin);
        menu.findItem(R.id.action_my_classes).setVisible(!admin);
        menu.findItem(R.id.action_timetable).setVisible(!admin);
        menu.findItem(R.id.action_homework).setVisible(!admin);
        menu.findItem(R.id.action_live_class).setVisible(!admin);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_profile) {
            loadFragment(new StaffProfileFragment(), StaffProfileFragment.TAG);
            return true;
        }
        if (id == R.id.action_my_classes) {
            loadFragment(new ClassStudentsFragment(), ClassStudentsFragment.TAG);
            return true;
        }
        if (id == R.id.action_timetable) {
            loadFragment(new TimeTableStaffFragment(), TimeTableStaffFragment.TAG);
            return true;
        }
        if (id == R.id.action_homework) {
            // The string arrays name the extras handed on to the chosen activity; homework uses
            // classId, sectionId and branchId, while live class uses classId, section_id and
            // Branch_Id.
            startActivity(ClassSectionListActivity.intent(this, AssignmentDetailStaff.class, new String[]{"classId", "sectionId", "branchId"}, true, signInResultList.get(0).getStaffId()));
            return true;
        }
        if (id == R.id.action_live_class) {
            startActivity(ClassSectionListActivity.intent(this, LiveClassSubjectListActivity.class, new String[]{"classId", "section_id", "Branch_Id"}, false, signInResultList.get(0).getStaffId()));
            return true;
        }
        if (id == R.id.action_subscriptions) {
            loadFragment(new SubscriptionManagerFragment(), SubscriptionManagerFragment.class.getSimpleName());
            return true;
        }
        if (id == R.id.action_change_password) {
            loadFragment(new ChangePasswordFragment(), ChangePasswordFragment.TAG);
            return true;
        }
        // Ids not handled above go to the base class.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public List<UserData> getSignInResultList() {
        return signInResultList;
    }

    @Override
    public List<GetClassAttendancePOJO.Datum> getClassAttendanceList() {
        // Reparses the JSON saved by setClassAttendanceList on every call, so each caller gets a
        // fresh list object.
        return new Gson().fromJson(appPreferencesHelper.getClassAttendanceListResponse(), new TypeToken<List<GetClassAttendancePOJO.Datum>>() {
        }.getType());
    }

    @Override
    public void setClassAttendanceList(List<GetClassAttendancePOJO.Datum> list) {
        // Stored as JSON in preferences rather than in a field, so the list outlives this activity
        // instance.
        appPreferencesHelper.setClassAttendanceListResponse(new Gson().toJson(list));
    }

    @Override
    public void getFileDownloadCall(String fileUrl, String fileName) {
        // Into the type folder (docs, images, ...) where AssignmentDetailStaff looks for the file.
        if (!isNetworkConnected()) {
            showMessage();
            return;
        }
        // typeFolder picks a subfolder from the file name; an empty result puts the file directly
        // in the app-name folder, otherwise the path is the app name, a separator and the folder.
        String folder = AssigmentAdminViewModel.typeFolder(this, fileName);
        String path = getString(R.string.app_name) + (folder.isEmpty() ? "" : File.separator + folder);
        // Deleting an earlier copy first lets the new download land at the same path where the
        // file is later looked up.
        File stale = new File(getExternalFilesDir(path), fileName);
        if (stale.exists()) {
            stale.delete();
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(fileUrl));
        // The download may use Wi-Fi or mobile data but not roaming; DownloadManager waits until
        // such a network is available.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                .setAllowedOverRoaming(false);
        // The destination is the app's own external files directory, so the file stays with the
        // app and is removed with it.
        request.setDestinationInExternalFilesDir(this, path, fileName);
        ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
        // The message only reports that the download was queued; completion is not observed here.
        showMessage(getString(R.string.downloading));
    }

    @Override
    public void getFileDownloadMp3(String position, String fileUrl) {
    }

    @Override
    public boolean isInterNetConnected() {
        return isNetworkConnected();
    }

    /**
     * The listener's no-argument showMessage always shows the no-internet text.
     */
    @Override
    public void showMessage() {
        showMessage(getString(R.string.internet_not_available));
    }
}
