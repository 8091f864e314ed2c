package com.drarevel.school.modal;

import java.util.List;

/**
 * A status answer; for the period count call, its data holds the periods of each weekday.
 */
public class GetTimeTablePeriodsCountPojo {
    private String ResponseCode;
    private String ResponseStatus;
    private String ResponseMessage;
    private List<Data> data;

    public String getResponseStatus() {
        return ResponseStatus;
    }

    public String getResponseMessage() {
        return ResponseMessage;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private int monday;

        public int getMonday() {
            return monday;
        }
    }
}
