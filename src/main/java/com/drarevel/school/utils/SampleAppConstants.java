package com.drarevel.school.utils;

/**
 * Values kept for the payment gateway screens.
 */
public class SampleAppConstants {
    public static String PG_ORDER_ID;
}
