package com.drarevel.school.modal;

/**
 * One student's days present and absent in a month.
 */
public class MonthwisereportModal {
    private int student_Id;
    private String student_Name;
    private String admission_No;
    private int present;
    private int absent;

    public int getStudent_Id() {
        return student_Id;
    }

    public String getStudent_Name() {
        return student_Name;
    }

    public String getAdmission_No() {
        return admission_No;
    }

    public int getPresent() {
        return present;
    }

    public int getAbsent() {
        return absent;
    }
}
