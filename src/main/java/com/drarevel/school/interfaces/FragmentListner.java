/*
 * Declares what a parent's host activity offers its fragments, so they can read its students and
 * signed-in users and ask it to refresh one fragment by tag.
 */
package com.drarevel.school.interfaces;

import com.drarevel.school.modal.StudentListPOJO;
import com.drarevel.school.modal.UserData;
import com.drarevel.school.prefs.AppPreferencesHelper;

import java.util.List;

/**
 * What the parent's host gives its fragments.
 */
public interface FragmentListner {
    void reFresh(String fragmentTag);

    List<StudentListPOJO.Datum> getStudentList();

    AppPreferencesHelper getAppPreferenceHelper();

    String getTAG();

    List<UserData> getSignInResultList();
}
