/*
 * Carries one absent student's name, class, section and branch and the family's mobile number; the
 * fields have getters only, so nothing in this class ever changes them.
 */
package com.drarevel.school.modal;

/**
 * A student absent on a date, with where to reach the family.
 */
public class AbsentListPojo {
    private String student_Name;
    private String class_Name;
    private String section_Name;
    private String branch_Name;
    private String mobile_number;

    public String getStudent_Name() {
        return student_Name;
    }

    public String getClass_Name() {
        return class_Name;
    }

    public String getSection_Name() {
        return section_Name;
    }

    public String getBranch_Name() {
        return branch_Name;
    }

    public String getMobile_number() {
        return mobile_number;
    }
}
