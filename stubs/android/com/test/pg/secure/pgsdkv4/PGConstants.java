// Stand-in for the payment gateway SDK (com.test.pg.secure.pgsdkv4), which no registry serves:
// the request code and result key its gateway screen answers with.
package com.test.pg.secure.pgsdkv4;

public class PGConstants {
    public static final int REQUEST_CODE = 10000;
    public static final String PAYMENT_RESPONSE = "payment_response";
}
