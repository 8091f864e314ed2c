package com.drarevel.school.modal;

/**
 * A section of a class in one branch.
 */
public class sectionListLiveClass {
    private int section_Id;
    private String sectionName;

    public int getSection_Id() {
        return section_Id;
    }

    public String getSectionName() {
        return sectionName;
    }
}
