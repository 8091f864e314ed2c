/*
 * Carries the payment order the server prepares for the chosen fees: key, order id, currency,
 * description, the payer's email and address, a return URL, a salt and five free fields, all
 * read-only strings.
 */
package com.drarevel.school.modal;

/**
 * The payment gateway's order for the chosen fees, with the values the gateway needs.
 */
public class GetApikeyPojo {
    private String apiKey;
    private String email;
    private String order_id;
    private String currency;
    private String description;
    private String city;
    private String state;
    private String address_line_1;
    private String address_line_2;
    /**
     * Stored as a string, so a code with leading zeros keeps them.
     */
    private String zipCode;
    private String country;
    /**
     * Returned exactly as stored; this class does not check or build it.
     */
    private String return_url;
    private String salt;
    /**
     * The five udf fields are carried through unchanged; nothing here gives them a meaning.
     */
    private String udf1;
    private String udf2;
    private String udf3;
    private String udf4;
    private String udf5;

    public String getApiKey() {
        return apiKey;
    }

    public String getEmail() {
        return email;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getAddress_line_1() {
        return address_line_1;
    }

    public String getAddress_line_2() {
        return address_line_2;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getCountry() {
        return country;
    }

    public String getReturn_url() {
        return return_url;
    }

    public String getSalt() {
        return salt;
    }

    public String getUdf1() {
        return udf1;
    }

    public String getUdf2() {
        return udf2;
    }

    public String getUdf3() {
        return udf3;
    }

    public String getUdf4() {
        return udf4;
    }

    public String getUdf5() {
        return udf5;
    }
}
