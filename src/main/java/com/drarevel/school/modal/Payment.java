package com.drarevel.school.modal;

/**
 * One fee of a student still to be paid: a fee row of the report, with its sub-category and month.
 */
public class Payment extends ReportModel {
    private int subCategory_Id;
    private int month_Id;

    public int getSubCategory_Id() {
        return subCategory_Id;
    }

    public int getMonth_Id() {
        return month_Id;
    }
}
