/*
 * Holds one homework or announcement of a subject: its subject line, message, assignment and
 * submission dates, and attachment fields, all read-only.
 */
package com.drarevel.school.modal;

/**
 * A homework or announcement of a subject, with its dates and an optional attachment.
 */
public class ElearningAnouncementModel {
    private String Message;
    private String Msg_Subject;
    /**
     * Dates stay as plain strings; nothing here parses them.
     */
    private String Assignment_Date;
    private String Submission_Date;
    /**
     * Two separate URL fields; this class does not choose between them.
     */
    private String AttachmentURL;
    private String VideoDocTeachersNoteURL;
    private String File_Name;

    public String getMessage() {
        return Message;
    }

    public String getMsg_Subject() {
        return Msg_Subject;
    }

    public String getAssignment_Date() {
        return Assignment_Date;
    }

    public String getSubmission_Date() {
        return Submission_Date;
    }

    public String getAttachmentURL() {
        return AttachmentURL;
    }

    public String getVideoDocTeachersNoteURL() {
        return VideoDocTeachersNoteURL;
    }

    public String getFile_Name() {
        return File_Name;
    }
}
