package com.drarevel.school.modal;

/**
 * A subject of the child's class, with the branch it is taught in.
 */
public class SubjectListForLiveClassParentModel {
    private int Subject_Id;
    private String Subject_Name;
    private int Branch_Id;

    public int getSubject_Id() {
        return Subject_Id;
    }

    public String getSubject_Name() {
        return Subject_Name;
    }

    public int getBranch_Id() {
        return Branch_Id;
    }
}
