/*
 * Row of getStaffList; staff_Id is the staffId that getstaffDetailModal takes, and both int ids
 * read 0 when their key is missing.
 */
package com.drarevel.school.modal;

/**
 * One staff member of the school's staff list.
 */
public class StaffListModel {
    private int org_Id;
    private int staff_Id;
    private String staff_name;
    private String role_Name;
    private String photo;

    public int getOrg_Id() {
        return org_Id;
    }

    public int getStaff_Id() {
        return staff_Id;
    }

    public String getStaff_name() {
        return staff_name;
    }

    public String getRole_Name() {
        return role_Name;
    }

    public String getPhoto() {
        return photo;
    }
}
