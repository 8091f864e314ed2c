package com.drarevel.school.modal;

/**
 * A subject taught in a class.
 */
public class subjectListModal {
    private int subject_Id;
    private String subject_Name;

    public int getSubject_Id() {
        return subject_Id;
    }

    public String getSubject_Name() {
        return subject_Name;
    }
}
