/*
 * Reply of getstudentNamesModel: a DataModal of students, where each student_Id is the studentId
 * that getstudentDetailModal takes.
 */
package com.drarevel.school.modal;

/**
 * The students of one class-section.
 */
public class StudentNamesModel extends DataModal<StudentNamesModel.Data> {

    public static class Data {
        private int student_Id;
        private String studentName;
        private String admission_No;

        public int getStudent_Id() {
            return student_Id;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getAdmission_No() {
            return admission_No;
        }
    }
}
