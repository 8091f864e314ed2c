package com.drarevel.school.modal;

/**
 * One day of a student's month: status "P" present, "A" absent, "H" holiday.
 */
public class MonthAttendanceModal {
    private String date_Of_Attd;
    private String status;

    public String getDate_Of_Attd() {
        return date_Of_Attd;
    }

    public String getStatus() {
        return status;
    }
}
