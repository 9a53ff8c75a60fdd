/*
 * Holds one constant endpoint URL string for the electricity bill checker API.
 */
package com.mirivo.wapdabillchecker.helper;

// api endpoints
public class ApiURL {

    public static final String WAPDA_ELECTRICITY_BILL_API_URL = "https://mobile-api.billservice.example/public/api/electricity-bill-checker";

}
