/*
 * Reads and writes named values in one private SharedPreferences file chosen at construction. Each
 * getter and setter pair shares one literal key, so the two spellings must stay identical or
 * stored data stops being found. Strings read as null and the one int reads as 0 when never set.
 * Writes go through apply(), so a get right after a set already sees the new value, while the disk
 * write finishes in the background.
 */
package com.drarevel.school.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values, one SharedPreferences file named by the caller. Most values are JSON;
 * an unset one reads as null.
 */
public class AppPreferencesHelper {
    /**
     * Key of the only int value; changing it makes any previously stored position read back as the
     * default 0.
     */
    private static final String TOP_TITLE_POSITION = "TopTitlePosition";

    /**
     * Android hands out one SharedPreferences object per file name in a process, so helpers built
     * with the same name share this store.
     */
    private final SharedPreferences mPrefs;

    public AppPreferencesHelper(Context context, String prefFileName) {
        // MODE_PRIVATE keeps the file readable only by this app.
        mPrefs = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
    }

    public int getTopTitlePosition() {
        // Returns 0 when nothing has been stored yet.
        return mPrefs.getInt(TOP_TITLE_POSITION, 0);
    }

    public void setTopTitlePosition(int position) {
        // apply() updates memory at once and writes to disk asynchronously, without reporting
        // failure.
        mPrefs.edit().putInt(TOP_TITLE_POSITION, position).apply();
    }

    public String getParentSignInResponse() {
        // Keys are case sensitive, so "ParentSignInResponse" here must match the setter exactly.
        return mPrefs.getString("ParentSignInResponse", null);
    }

    public void setParentSignInResponse(String value) {
        // Passing null removes the key, so the getter then returns null again.
        mPrefs.edit().putString("ParentSignInResponse", value).apply();
    }

    public String getStudentListResponse() {
        return mPrefs.getString("StudentListResponse", null);
    }

    public void setStudentListResponse(String value) {
        mPrefs.edit().putString("StudentListResponse", value).apply();
    }

    public String getAreawise() {
        return mPrefs.getString("Areawise", null);
    }

    public void setAreawise(String value) {
        mPrefs.edit().putString("Areawise", value).apply();
    }

    public String getAreadetail() {
        return mPrefs.getString("Areadetail", null);
    }

    public void setAreadetail(String value) {
        mPrefs.edit().putString("Areadetail", value).apply();
    }

    public String getRoutewise() {
        return mPrefs.getString("Routewise", null);
    }

    public void setRoutewise(String value) {
        mPrefs.edit().putString("Routewise", value).apply();
    }

    public String getRoutedetail() {
        return mPrefs.getString("Routedetail", null);
    }

    public void setRoutedetail(String value) {
        mPrefs.edit().putString("Routedetail", value).apply();
    }

    public String getClasswise() {
        return mPrefs.getString("Classwise", null);
    }

    public void setClasswise(String value) {
        mPrefs.edit().putString("Classwise", value).apply();
    }

    public String getClassdetail() {
        return mPrefs.getString("Classdetail", null);
    }

    public void setClassdetail(String value) {
        mPrefs.edit().putString("Classdetail", value).apply();
    }

    public String getStudentname() {
        return mPrefs.getString("Studentname", null);
    }

    public void setStudentname(String value) {
        mPrefs.edit().putString("Studentname", value).apply();
    }

    public String getStudentdetail() {
        return mPrefs.getString("Studentdetail", null);
    }

    public void setStudentdetail(String value) {
        mPrefs.edit().putString("Studentdetail", value).apply();
    }

    public String getmonthwise() {
        // Key is lowercase "monthwise"; a capitalised spelling would be a different entry.
        return mPrefs.getString("monthwise", null);
    }

    public void setmonthwise(String value) {
        mPrefs.edit().putString("monthwise", value).apply();
    }

    public String getDaystaff() {
        return mPrefs.getString("Daystaff", null);
    }

    public void setDaystaff(String value) {
        mPrefs.edit().putString("Daystaff", value).apply();
    }

    public String getyearstaff() {
        return mPrefs.getString("yearstaff", null);
    }

    public void setyearstaff(String value) {
        mPrefs.edit().putString("yearstaff", value).apply();
    }

    public String getStaffdetail() {
        return mPrefs.getString("Staffdetail", null);
    }

    public void setStaffdetail(String value) {
        mPrefs.edit().putString("Staffdetail", value).apply();
    }

    public String getClassAttendanceListResponse() {
        return mPrefs.getString("ClassAttendanceListResponse", null);
    }

    public void setClassAttendanceListResponse(String value) {
        mPrefs.edit().putString("ClassAttendanceListResponse", value).apply();
    }

    public String getAssignmentAdminDetailListResponse() {
        // Holds a JSON map from section id to assignment lists, written by
        // AssigmentAdminViewModel.
        return mPrefs.getString("AssignmentAdminDetailListResponse", null);
    }

    public void setAssignmentAdminDetailListResponse(String value) {
        // Callers must write the whole map each time, because this replaces the entire stored
        // string.
        mPrefs.edit().putString("AssignmentAdminDetailListResponse", value).apply();
    }

    public String getLastDateAssignmentStaff() {
        // Null until first set; callers must handle the unset case.
        return mPrefs.getString("LastDateAssignmentStaff", null);
    }

    public void setLastDateAssignmentStaff(String value) {
        mPrefs.edit().putString("LastDateAssignmentStaff", value).apply();
    }
}
