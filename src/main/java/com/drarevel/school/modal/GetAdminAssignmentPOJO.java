package com.drarevel.school.modal;

import java.util.List;

/**
 * The assignments of a section, in the server's wrapper.
 */
public class GetAdminAssignmentPOJO {
    private String ResponseCode;
    private String ResponseStatus;
    private String ResponseMessage;
    private List<AdminAssignmentData> data;

    public String getResponseCode() {
        return ResponseCode;
    }

    public String getResponseStatus() {
        return ResponseStatus;
    }

    public String getResponseMessage() {
        return ResponseMessage;
    }

    public List<AdminAssignmentData> getData() {
        return data;
    }
}
