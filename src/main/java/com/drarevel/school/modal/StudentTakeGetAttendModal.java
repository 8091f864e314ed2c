/*
 * Row of getStudentAttendance; is_Present is the only mutable field, so a loaded list can be
 * marked in place.
 */
package com.drarevel.school.modal;

/**
 * One student's attendance for a date: is_Present 1 present, 0 absent.
 */
public class StudentTakeGetAttendModal {
    private int student_Id;
    private String studName;
    private String admission_No;
    /**
     * When the key is missing this reads 0, the value that means absent.
     */
    private int is_Present;

    public int getStudent_Id() {
        return student_Id;
    }

    public String getStudName() {
        return studName;
    }

    public String getAdmission_No() {
        return admission_No;
    }

    public int getIs_Present() {
        return is_Present;
    }

    public void setIs_Present(int is_Present) {
        this.is_Present = is_Present;
    }
}
