package com.drarevel.school.modal;

/**
 * One timetable entry: a period of a day (Day_Id 1 Monday to 6 Saturday) with its subject, teacher
 * and class-section.
 */
public class TimeTableModel {
    private int Day_Id;
    private int Period_No;
    private String Subject_Name;
    private String Staff_Name;
    private String class_Name;
    private String sectionName;

    public int getDay_Id() {
        return Day_Id;
    }

    public int getPeriod_No() {
        return Period_No;
    }

    public String getSubject_Name() {
        return Subject_Name;
    }

    public String getStaff_Name() {
        return Staff_Name;
    }

    public String getClass_Name() {
        return class_Name;
    }

    public String getSectionName() {
        return sectionName;
    }
}
