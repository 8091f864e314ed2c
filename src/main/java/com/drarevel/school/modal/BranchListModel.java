package com.drarevel.school.modal;

/**
 * A branch of the school that runs a class.
 */
public class BranchListModel {
    private int branch_Id;
    private String branch_Name;

    public int getBranch_Id() {
        return branch_Id;
    }

    public String getBranch_Name() {
        return branch_Name;
    }
}
