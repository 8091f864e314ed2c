package com.drarevel.school.modal;

/**
 * A document of a sub-chapter: its name and where to fetch it (the teacher's note URL wins when both are set).
 */
public class ElearningPdfViewModel {
    private String File_Name;
    private String URLName;
    private String AttachmentURL;
    private String VideoDocTeachersNoteURL;

    public String getFile_Name() {
        return File_Name;
    }

    public String getURLName() {
        return URLName;
    }

    public String getAttachmentURL() {
        return AttachmentURL;
    }

    public String getVideoDocTeachersNoteURL() {
        return VideoDocTeachersNoteURL;
    }
}
