package com.drarevel.school.modal;

import java.io.Serializable;

/**
 * One subscription of the school to the app: plan, period, amount and what is paid of it.
 */
public class Subscriptionmodel implements Serializable {
    private int subscription_Id;
    private String plan_Name;
    private String from_Date;
    private String to_Date;
    private double total_amount;
    private double paid_amount;
    private String status;

    public int getSubscription_Id() {
        return subscription_Id;
    }

    public String getPlan_Name() {
        return plan_Name;
    }

    public String getFrom_Date() {
        return from_Date;
    }

    public String getTo_Date() {
        return to_Date;
    }

    public double getTotal_amount() {
        return total_amount;
    }

    public double getPaid_amount() {
        return paid_amount;
    }

    public String getStatus() {
        return status;
    }
}
