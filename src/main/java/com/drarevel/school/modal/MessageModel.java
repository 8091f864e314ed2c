package com.drarevel.school.modal;

/**
 * One message of a thread: a section's circular or a message between two people.
 */
public class MessageModel {
    private String sender_Name;
    private String message;
    private String file_Name;
    private String file_Url;
    private String created_Date;

    public String getSender_Name() {
        return sender_Name;
    }

    public String getMessage() {
        return message;
    }

    public String getFile_Name() {
        return file_Name;
    }

    public String getFile_Url() {
        return file_Url;
    }

    public String getCreated_Date() {
        return created_Date;
    }
}
