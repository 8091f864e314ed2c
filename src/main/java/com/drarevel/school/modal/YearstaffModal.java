package com.drarevel.school.modal;

/**
 * One staff member's days present and absent in the academic year.
 */
public class YearstaffModal {
    private String staff_No;
    private String staff_Name;
    private int present;
    private int absent;

    public String getStaff_No() {
        return staff_No;
    }

    public String getStaff_Name() {
        return staff_Name;
    }

    public int getPresent() {
        return present;
    }

    public int getAbsent() {
        return absent;
    }
}
