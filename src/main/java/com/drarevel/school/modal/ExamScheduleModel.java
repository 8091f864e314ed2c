package com.drarevel.school.modal;

/**
 * One exam of a class: its date and subject.
 */
public class ExamScheduleModel {
    private String exam_Date;
    private String exam_Name;
    private String subject_Name;

    public String getExam_Date() {
        return exam_Date;
    }

    public String getExam_Name() {
        return exam_Name;
    }

    public String getSubject_Name() {
        return subject_Name;
    }
}
