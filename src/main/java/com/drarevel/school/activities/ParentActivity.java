/*
 * Hosts the parent's screens in one container. Home is added on first creation, and each section
 * replaces it and is pushed on the back stack under its title. The sign-in list and the children
 * list are parsed once from the JSON that LoginActivity stored, and fragments reach them, and the
 * preferences helper, through FragmentListner. reFresh sets the toolbar title from the last loaded
 * section and the subtitle from the child at the stored index.
 */
package com.drarevel.school.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.drarevel.school.R;
import com.drarevel.school.fragments.ChangePasswordParentFragment;
import com.drarevel.school.fragments.ElearningFragment;
import com.drarevel.school.fragments.HomeFragment;
import com.drarevel.school.interfaces.FragmentListner;
import com.drarevel.school.modal.StudentListPOJO;
import com.drarevel.school.modal.UserData;
import com.drarevel.school.prefs.AppPreferencesHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The parent's host: shows the home cards and swaps in the screen each card names. It keeps the
 * chosen child and the title of the chosen section.
 */
public class ParentActivity extends BaseActivity implements FragmentListner {
    private AppPreferencesHelper appPreferencesHelper;
    private List<UserData> signInResultList;
    private List<StudentListPOJO.Datum> studentList;
    private Toolbar toolbar;
    /**
     * Starts as the home tag and afterwards holds the title passed to the last loadFragment call.
     */
    private String tag = HomeFragment.TAG;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        appPreferencesHelper = new AppPreferencesHelper(this, "drarevel_school_pref");
        Gson gson = new Gson();
        signInResultList = gson.fromJson(appPreferencesHelper.getParentSignInResponse(), new TypeToken<List<UserData>>() {
        }.getType());
        studentList = gson.fromJson(appPreferencesHelper.getStudentListResponse(), new TypeToken<List<StudentListPOJO.Datum>>() {
        }.getType());
        // After a recreation the fragment manager restores the shown fragment, so home is added
        // only on first creation.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_container, new HomeFragment(), HomeFragment.TAG).commit();
        }
    }

    /** Shows a section; title is what getTAG() then returns. */
    public void loadFragment(Fragment fragment, String title) {
        // The title serves as the fragment tag, the back-stack entry name, and the value getTAG()
        // returns.
        tag = title;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_container, fragment, title).addToBackStack(title).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_parent, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_text_book) {
            loadFragment(new ElearningFragment(), "Text Book");
            return true;
        }
        if (id == R.id.action_change_password) {
            loadFragment(new ChangePasswordParentFragment(), getString(R.string.change_password));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void reFresh(String fragmentTag) {
        // The stored index selects the child; LoginActivity sets it to 0, so the first child is
        // shown until it is changed.
        StudentListPOJO.Datum child = studentList.get(appPreferencesHelper.getTopTitlePosition());
        // The home tag shows the app name, and any other tag shows the last section's title.
        toolbar.setTitle(HomeFragment.TAG.equals(fragmentTag) ? getString(R.string.app_name) : tag);
        toolbar.setSubtitle(child.getStudName());
    }

    @Override
    public List<StudentListPOJO.Datum> getStudentList() {
        return studentList;
    }

    @Override
    public AppPreferencesHelper getAppPreferenceHelper() {
        return appPreferencesHelper;
    }

    @Override
    public String getTAG() {
        return tag;
    }

    @Override
    public List<UserData> getSignInResultList() {
        return signInResultList;
    }
}
