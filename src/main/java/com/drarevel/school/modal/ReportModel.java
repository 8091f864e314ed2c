/*
 * Holds one report row for a student: int ids for the org, academic period, class, section,
 * student, category, duration, type and structure, the matching names as strings, four int amounts
 * (receipt, structure, discount, balance) and a due date string. Every field has a plain getter
 * and setter, and nothing is checked or computed from other fields.
 */
package com.drarevel.school.modal;

import java.io.Serializable;

/**
 * Java serialization can write an instance as a whole, because every field is a primitive or a
 * String.
 */
public class ReportModel implements Serializable {

    /**
     * The ids are primitive ints, so an id that was never set reads as 0, not null.
     */
    private int org_Id;
    private int academic_Id;
    private int class_Id;
    private int section_Id;
    private int student_Id;
    private int category_Id;
    private int duration_Id;
    private int type_Id;
    private int structure_Id;
    private String class_Name;
    private String section_Name;
    private String student_Name;
    /**
     * Set to null on purpose. The other String fields are also null by default, so each getter for
     * a name returns null until its setter runs.
     */
    private String category_Name = null;
    private String duration_Name;
    private String type_Name;
    /**
     * The amounts are held as int, so they cannot hold fractions, and values above 2147483647 wrap
     * around to negative numbers.
     */
    private int receipt_Amount;
    private int structure_Amount;
    private int discount_Amount;
    /**
     * The balance is stored as its own field. Setting the receipt, structure or discount amounts
     * does not change it.
     */
    private int balance_Amount;
    /**
     * The due date is kept as plain text. It is not parsed, so no date format is enforced here.
     */
    private String due_Date;


    public int getOrg_Id() {
        return org_Id;
    }

    public void setOrg_Id(int org_Id) {
        this.org_Id = org_Id;
    }

    public int getAcademic_Id() {
        return academic_Id;
    }

    public void setAcademic_Id(int academic_Id) {
        this.academic_Id = academic_Id;
    }

    public int getClass_Id() {
        return class_Id;
    }

    public void setClass_Id(int class_Id) {
        this.class_Id = class_Id;
    }

    public int getSection_Id() {
        return section_Id;
    }

    public void setSection_Id(int section_Id) {
        this.section_Id = section_Id;
    }

    public int getStudent_Id() {
        return student_Id;
    }

    public void setStudent_Id(int student_Id) {
        this.student_Id = student_Id;
    }

    public int getCategory_Id() {
        return category_Id;
    }

    public void setCategory_Id(int category_Id) {
        this.category_Id = category_Id;
    }

    public int getDuration_Id() {
        return duration_Id;
    }

    public void setDuration_Id(int duration_Id) {
        this.duration_Id = duration_Id;
    }

    public int getType_Id() {
        return type_Id;
    }

    public void setType_Id(int type_Id) {
        this.type_Id = type_Id;
    }

    public int getStructure_Id() {
        return structure_Id;
    }

    public void setStructure_Id(int structure_Id) {
        this.structure_Id = structure_Id;
    }

    public String getClass_Name() {
        return class_Name;
    }

    public void setClass_Name(String class_Name) {
        this.class_Name = class_Name;
    }

    public String getSection_Name() {
        return section_Name;
    }

    public void setSection_Name(String section_Name) {
        this.section_Name = section_Name;
    }

    public String getStudent_Name() {
        return student_Name;
    }

    public void setStudent_Name(String student_Name) {
        this.student_Name = student_Name;
    }
    public String getCategory_Name() {
        return category_Name;
    }

    public void setCategory_Name(String category_Name) {
        this.category_Name = category_Name;
    }

    public String getDuration_Name() {
        return duration_Name;
    }

    public void setDuration_Name(String duration_Name) {
        this.duration_Name = duration_Name;
    }

    public String getType_Name() {
        return type_Name;
    }

    public void setType_Name(String type_Name) {
        this.type_Name = type_Name;
    }

    public int getReceipt_Amount() {
        return receipt_Amount;
    }

    /**
     * Accepts any int, including negative or zero amounts.
     */
    public void setReceipt_Amount(int receipt_Amount) {
        this.receipt_Amount = receipt_Amount;
    }

    public int getStructure_Amount() {
        return structure_Amount;
    }

    public void setStructure_Amount(int structure_Amount) {
        this.structure_Amount = structure_Amount;
    }

    public int getDiscount_Amount() {
        return discount_Amount;
    }

    public void setDiscount_Amount(int discount_Amount) {
        this.discount_Amount = discount_Amount;
    }

    public int getBalance_Amount() {
        return balance_Amount;
    }

    /**
     * Stores the given value as it is, even if it does not match the other three amounts.
     */
    public void setBalance_Amount(int balance_Amount) {
        this.balance_Amount = balance_Amount;
    }

    public String getDue_Date() {
        return due_Date;
    }

    /**
     * Stores whatever text is given, including null or an empty string.
     */
    public void setDue_Date(String due_Date) {
        this.due_Date = due_Date;
    }
}
