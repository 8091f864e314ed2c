/*
 * Reply of getFeeGeneratedReceipt, which Gson fills from the capitalised ResponseStatus key and
 * the data key; the list stays null when its key is missing.
 */
package com.drarevel.school.modal;

import java.util.List;

/**
 * The receipts issued to a student.
 */
public class GetReceiptPOJO {
    private String ResponseStatus;
    private List<Receipt> data;

    public String getResponseStatus() {
        return ResponseStatus;
    }

    public List<Receipt> getData() {
        return data;
    }
}
