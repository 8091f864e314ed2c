/*
 * Row of getHolidays; both values are kept as the server's raw strings, so the date is never
 * parsed here.
 */
package com.drarevel.school.modal;

/**
 * One school holiday.
 */
public class HolidayModel {
    private String holiday_Date;
    private String holiday_Name;

    public String getHoliday_Date() {
        return holiday_Date;
    }

    public String getHoliday_Name() {
        return holiday_Name;
    }
}
