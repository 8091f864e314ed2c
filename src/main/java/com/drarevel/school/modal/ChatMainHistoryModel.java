/*
 * Holds one conversation row: who the other person is, their photo, and the last message with its
 * date.
 */
package com.drarevel.school.modal;

/**
 * One conversation of the signed-in user: the other person and the last message.
 */
public class ChatMainHistoryModel {
    private int org_Id;
    /**
     * Identifies the other person by login id, not staff id.
     */
    private int to_Login_Id;
    private String to_staff_name;
    private String photo;
    private String last_Message;
    /**
     * Kept as a string; nothing here parses it.
     */
    private String last_Date;

    public int getOrg_Id() {
        return org_Id;
    }

    public int getTo_Login_Id() {
        return to_Login_Id;
    }

    public String getTo_staff_name() {
        return to_staff_name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getLast_Message() {
        return last_Message;
    }

    public String getLast_Date() {
        return last_Date;
    }
}
