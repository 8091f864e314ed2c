package com.drarevel.school.modal;

import java.util.List;

/**
 * The server's usual answer: three status strings and the rows (T) under "data".
 */
public class DataModal<T> {
    private String ResponseCode;
    private String ResponseStatus;
    private String ResponseMessage;
    private List<T> data;

    public String getResponseCode() {
        return ResponseCode;
    }

    public String getResponseStatus() {
        return ResponseStatus;
    }

    public String getResponseMessage() {
        return ResponseMessage;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
