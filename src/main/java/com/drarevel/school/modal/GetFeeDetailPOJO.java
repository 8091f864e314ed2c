package com.drarevel.school.modal;

import java.util.List;

/**
 * The fees a student still has to pay.
 */
public class GetFeeDetailPOJO {
    private String ResponseStatus;
    private List<Payment> data;

    public String getResponseStatus() {
        return ResponseStatus;
    }

    public List<Payment> getData() {
        return data;
    }
}
