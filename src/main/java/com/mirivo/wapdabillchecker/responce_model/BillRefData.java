/*
 * Data holder for a bill reference number, the bill company's name and a bill URL, read and
 * written only through plain getters and setters.
 */
package com.mirivo.wapdabillchecker.responce_model;

public class BillRefData {

    private String BillRefNo;
    private String billCompany;
    private String billUrl;

    /**
     * All three fields start as empty strings rather than null, so each getter returns non-null
     * until a setter stores null.
     */
    public BillRefData() {
        this.BillRefNo = "";
        this.billCompany = "";
        this.billUrl = "";
    }

    public String getBillRefNo() {
        return BillRefNo;
    }

    public void setBillRefNo(String billRefNo) {
        BillRefNo = billRefNo;
    }

    public String getBillCompany() {
        return billCompany;
    }

    public void setBillCompany(String billCompany) {
        this.billCompany = billCompany;
    }

    public String getBillUrl() {
        return billUrl;
    }

    public void setBillUrl(String billUrl) {
        this.billUrl = billUrl;
    }
}
