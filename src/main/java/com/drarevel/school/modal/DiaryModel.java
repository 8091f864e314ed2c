package com.drarevel.school.modal;

/**
 * One diary entry of a child's section (or of the child alone).
 */
public class DiaryModel {
    private String diary_Date;
    private String subject_Name;
    private String note;

    public String getDiary_Date() {
        return diary_Date;
    }

    public String getSubject_Name() {
        return subject_Name;
    }

    public String getNote() {
        return note;
    }
}
