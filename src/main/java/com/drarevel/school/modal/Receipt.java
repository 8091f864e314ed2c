/*
 * Serializable value of one receipt, filled by Gson as an element of GetReceiptPOJO's list. No
 * serialVersionUID is declared, so the default id follows the shape of the class.
 */
package com.drarevel.school.modal;

import java.io.Serializable;

/**
 * One receipt issued to a student: its number, date, mode and amount.
 */
public class Receipt implements Serializable {
    /**
     * This int id fits the receiptId parameter of getPrintReceiptUrl and getFeeGeneratedReceipt.
     */
    private int receipt_Id;
    private String receipt_Code;
    private String receipt_Date;
    private String receipt_Mode;
    /**
     * An int, so Gson rejects a fractional amount for this field rather than rounding it.
     */
    private int receipt_Amount;

    public int getReceipt_Id() {
        return receipt_Id;
    }

    public String getReceipt_Code() {
        return receipt_Code;
    }

    public String getReceipt_Date() {
        return receipt_Date;
    }

    public String getReceipt_Mode() {
        return receipt_Mode;
    }

    public int getReceipt_Amount() {
        return receipt_Amount;
    }
}
