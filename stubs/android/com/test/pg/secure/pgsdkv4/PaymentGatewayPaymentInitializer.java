// Stand-in for the payment gateway SDK (com.test.pg.secure.pgsdkv4), which no registry serves:
// opens the gateway screen for a result under PGConstants.REQUEST_CODE.
package com.test.pg.secure.pgsdkv4;

import android.app.Activity;
import android.content.Intent;

public class PaymentGatewayPaymentInitializer {
    private final PaymentParams params;
    private final Activity activity;

    public PaymentGatewayPaymentInitializer(PaymentParams params, Activity activity) {
        this.params = params;
        this.activity = activity;
    }

    public void initiatePaymentProcess() {
        Intent intent = new Intent(activity, PaymentGatewayActivity.class);
        intent.putExtra(PaymentGatewayActivity.PARAMS, params);
        activity.startActivityForResult(intent, PGConstants.REQUEST_CODE);
    }
}
