/*
 * Row of getstafftakeattendance; is_Present is the only field with a setter, so a loaded day's
 * list can be marked in place.
 */
package com.drarevel.school.modal;

/**
 * One staff member's attendance for a date: is_Present 1 present, 0 absent.
 */
public class StaffTakeGetAttendModal {
    private int staff_Id;
    private String staff_No;
    private String user_name;
    /**
     * A row whose reply lacks this key reads 0, which means absent.
     */
    private int is_Present;

    public int getStaff_Id() {
        return staff_Id;
    }

    public String getStaff_No() {
        return staff_No;
    }

    public String getUser_name() {
        return user_name;
    }

    public int getIs_Present() {
        return is_Present;
    }

    public void setIs_Present(int is_Present) {
        this.is_Present = is_Present;
    }
}
