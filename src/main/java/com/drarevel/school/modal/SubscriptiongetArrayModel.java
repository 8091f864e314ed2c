package com.drarevel.school.modal;

/**
 * The payment gateway's order for a subscription: the gateway values plus the amount, school name
 * and mode.
 */
public class SubscriptiongetArrayModel extends GetApikeyPojo {
    private String amount;
    private String org_Name;
    private String mode;

    public String getAmount() {
        return amount;
    }

    public String getOrg_Name() {
        return org_Name;
    }

    public String getMode() {
        return mode;
    }
}
