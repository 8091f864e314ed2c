/*
 * Mutable holder for a payment gateway reply in which every field is a String set through its
 * setter and read back through its getter, so nothing is parsed, converted or checked here.
 * Amounts, timestamps and codes keep the gateway's exact text: an amount of "500.00" stays that
 * string and never becomes a number. When Gson reads or writes this class, each field name is used
 * as the JSON key, so renaming a field changes the key that is read or sent.
 */
package com.drarevel.school.modal;

/**
 * The payment gateway's answer, key by key, as it is reported to the server.
 */
public class PaymentReponseModel {
    private String address_line_1;
    private String address_line_2;
    /**
     * This is text, so any sum or comparison needs an explicit parse by the caller, and that parse
     * can fail on an empty or non-numeric value.
     */
    private String amount;
    private String cardmasked;
    private String city;
    private String country;
    private String currency;
    private String description;
    private String email;
    /**
     * This stays null unless it is set; nothing here derives it from response_code.
     */
    private String error_desc;
    /**
     * The value is stored verbatim, and this class neither computes nor compares it.
     */
    private String hash;
    private String name;
    private String order_id;
    private String payment_channel;
    private String payment_datetime;
    private String payment_mode;
    private String phone;
    /**
     * The code is a String, so compare it with equals rather than ==, and remember that "0" and
     * the number 0 are different values.
     */
    private String response_code;
    private String response_message;
    private String state;
    private String transaction_id;
    /**
     * udf1 through udf5 are held like every other field, as plain strings that have no meaning
     * assigned here.
     */
    private String udf1;
    private String udf2;
    private String udf3;
    private String udf4;
    private String udf5;
    private String zip_code;

    public String getAddress_line_1() {
        return address_line_1;
    }

    /**
     * Each setter accepts any value, null included, without validation, and a field that is never
     * set stays null.
     */
    public void setAddress_line_1(String address_line_1) {
        this.address_line_1 = address_line_1;
    }

    public String getAddress_line_2() {
        return address_line_2;
    }

    public void setAddress_line_2(String address_line_2) {
        this.address_line_2 = address_line_2;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCardmasked() {
        return cardmasked;
    }

    public void setCardmasked(String cardmasked) {
        this.cardmasked = cardmasked;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getError_desc() {
        return error_desc;
    }

    public void setError_desc(String error_desc) {
        this.error_desc = error_desc;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getPayment_channel() {
        return payment_channel;
    }

    public void setPayment_channel(String payment_channel) {
        this.payment_channel = payment_channel;
    }

    public String getPayment_datetime() {
        return payment_datetime;
    }

    public void setPayment_datetime(String payment_datetime) {
        this.payment_datetime = payment_datetime;
    }

    public String getPayment_mode() {
        return payment_mode;
    }

    public void setPayment_mode(String payment_mode) {
        this.payment_mode = payment_mode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getResponse_code() {
        return response_code;
    }

    public void setResponse_code(String response_code) {
        this.response_code = response_code;
    }

    public String getResponse_message() {
        return response_message;
    }

    public void setResponse_message(String response_message) {
        this.response_message = response_message;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * This is kept exactly as given; no format or length is enforced.
     */
    public String getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public String getUdf1() {
        return udf1;
    }

    public void setUdf1(String udf1) {
        this.udf1 = udf1;
    }

    public String getUdf2() {
        return udf2;
    }

    public void setUdf2(String udf2) {
        this.udf2 = udf2;
    }

    public String getUdf3() {
        return udf3;
    }

    public void setUdf3(String udf3) {
        this.udf3 = udf3;
    }

    public String getUdf4() {
        return udf4;
    }

    public void setUdf4(String udf4) {
        this.udf4 = udf4;
    }

    public String getUdf5() {
        return udf5;
    }

    public void setUdf5(String udf5) {
        this.udf5 = udf5;
    }

    public String getZip_code() {
        return zip_code;
    }

    /**
     * The last setter follows the same rule as the rest: the value is stored unchanged.
     */
    public void setZip_code(String zip_code) {
        this.zip_code = zip_code;
    }
}
