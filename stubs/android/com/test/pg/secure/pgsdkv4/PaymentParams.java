// Stand-in for the payment gateway SDK (com.test.pg.secure.pgsdkv4), which no registry serves:
// the values of one payment, kept under the keys the gateway's answer uses.
package com.test.pg.secure.pgsdkv4;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Each setter only stores its value under a fixed key, with no check. api_key, return_url and mode
 * are kept, but the gateway screen never reads them, since its answer echoes only its own key
 * list.
 */
public class PaymentParams implements Serializable {
    final HashMap<String, String> values = new HashMap<>();

    public void setAPiKey(String value) {
        values.put("api_key", value);
    }

    public void setAmount(String value) {
        values.put("amount", value);
    }

    public void setEmail(String value) {
        values.put("email", value);
    }

    public void setName(String value) {
        values.put("name", value);
    }

    public void setPhone(String value) {
        values.put("phone", value);
    }

    public void setOrderId(String value) {
        values.put("order_id", value);
    }

    public void setCurrency(String value) {
        values.put("currency", value);
    }

    public void setDescription(String value) {
        values.put("description", value);
    }

    public void setCity(String value) {
        values.put("city", value);
    }

    public void setState(String value) {
        values.put("state", value);
    }

    public void setAddressLine1(String value) {
        values.put("address_line_1", value);
    }

    public void setAddressLine2(String value) {
        values.put("address_line_2", value);
    }

    public void setZipCode(String value) {
        values.put("zip_code", value);
    }

    public void setCountry(String value) {
        values.put("country", value);
    }

    public void setReturnUrl(String value) {
        values.put("return_url", value);
    }

    public void setMode(String value) {
        values.put("mode", value);
    }

    public void setUdf1(String value) {
        values.put("udf1", value);
    }

    public void setUdf2(String value) {
        values.put("udf2", value);
    }

    public void setUdf3(String value) {
        values.put("udf3", value);
    }

    public void setUdf4(String value) {
        values.put("udf4", value);
    }

    public void setUdf5(String value) {
        values.put("udf5", value);
    }
}
