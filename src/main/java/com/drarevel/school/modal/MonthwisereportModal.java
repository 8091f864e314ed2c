/*
 * Row of getmonthwisereport; the present and absent counts are ints that read 0 when their key is
 * missing, while the name and admission number stay null.
 */
package com.drarevel.school.modal;

/**
 * One student's days present and absent in a month.
 */
public class MonthwisereportModal {
    private String student_Name;
    private String admission_No;
    private int present;
    private int absent;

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
