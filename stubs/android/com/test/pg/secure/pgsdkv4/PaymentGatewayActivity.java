// Stand-in for the payment gateway SDK (com.test.pg.secure.pgsdkv4), which no registry serves:
// the gateway screen. It shows the order and, on "Pay", answers UNPAID (a failed transaction)
// with the gateway's JSON answer under PGConstants.PAYMENT_RESPONSE; it has no paid path. Back
// answers RESULT_CANCELED.
package com.test.pg.secure.pgsdkv4;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Takes no card details and contacts no gateway. Pay builds the answer from the given
 * PaymentParams: it echoes each answer key's value, or an empty string when unset, then overwrites
 * the channel, mode, time and failure fields and sets the transaction id to TXN followed by the
 * current milliseconds.
 */
public class PaymentGatewayActivity extends Activity {
    static final String PARAMS = "pg_params";
    private static final String[] ANSWER_KEYS = {"address_line_1", "address_line_2", "amount", "cardmasked", "city",
            "country", "currency", "description", "email", "error_desc", "hash", "name", "order_id", "payment_channel",
            "payment_datetime", "payment_mode", "phone", "response_code", "response_message", "state",
            "transaction_id", "udf1", "udf2", "udf3", "udf4", "udf5", "zip_code"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final PaymentParams params = (PaymentParams) getIntent().getSerializableExtra(PARAMS);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView order = new TextView(this);
        order.setText("Payment gateway (test)\nOrder " + params.values.get("order_id") + "\n"
                + params.values.get("currency") + " " + params.values.get("amount"));
        layout.addView(order);
        Button pay = new Button(this);
        pay.setText("Pay");
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(params);
            }
        });
        layout.addView(pay);
        setContentView(layout);
    }

    private void answer(PaymentParams params) {
        JSONObject answer = new JSONObject();
        try {
            for (String key : ANSWER_KEYS) {
                String value = params.values.get(key);
                answer.put(key, value == null ? "" : value);
            }
            answer.put("payment_channel", "Test");
            answer.put("payment_mode", "Test");
            answer.put("payment_datetime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
            answer.put("transaction_id", "TXN" + System.currentTimeMillis());
            answer.put("response_code", "1000");
            answer.put("response_message", "Transaction failed");
            answer.put("error_desc", "Payment not completed");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        setResult(RESULT_OK, new Intent().putExtra(PGConstants.PAYMENT_RESPONSE, answer.toString()));
        finish();
    }
}
