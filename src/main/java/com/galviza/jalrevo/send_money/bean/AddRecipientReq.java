/*
 * Holds the fields of an add-recipient request as a plain mutable bean. Each private field has one
 * getter and one setter that store or return the value unchanged, with no validation, so null
 * strings and zero or negative numbers pass through as given. Fields never set keep Java defaults:
 * null for strings and 0 for numbers. The exception is scheduleType, which starts at 1.
 */
package com.galviza.jalrevo.send_money.bean;

public class AddRecipientReq {
    /**
     * Kept as a long, so values beyond the int range fit; nothing in this class checks sign, range
     * or unit.
     */
    private long amount;
    private String label;
    /**
     * Plain int code with no constants or checks declared here; it stays 0 when never set.
     */
    private int recipientType;
    private String recipientBankAccount;
    private String recipientBankCode;
    private String recipientBankName;
    private String recipientImageUrl;
    private String recipientMobileNo;
    private String recipientName;
    private String recipientNetwork;
    private String recipientNetworkName;
    /**
     * Starts at 1 rather than 0, so a request built without calling setScheduleType still carries
     * 1. EditRecipientReq and RecipientListResp.RecipientBean use the same starting value.
     */
    private int scheduleType=1;
    /**
     * Stays 0 when unset; this class does not interpret it together with scheduleType.
     */
    private int scheduleValue;

    public long getAmount() {
        return amount;
    }

    public String getLabel() {
        return label;
    }

    public String getRecipientBankAccount() {
        return recipientBankAccount;
    }

    public String getRecipientBankCode() {
        return recipientBankCode;
    }

    public String getRecipientBankName() {
        return recipientBankName;
    }

    public String getRecipientImageUrl() {
        return recipientImageUrl;
    }

    public String getRecipientMobileNo() {
        return recipientMobileNo;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public String getRecipientNetwork() {
        return recipientNetwork;
    }

    public String getRecipientNetworkName() {
        return recipientNetworkName;
    }

    public int getRecipientType() {
        return recipientType;
    }

    public int getScheduleType() {
        return scheduleType;
    }

    public int getScheduleValue() {
        return scheduleValue;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setRecipientBankAccount(String recipientBankAccount) {
        this.recipientBankAccount = recipientBankAccount;
    }

    public void setRecipientBankCode(String recipientBankCode) {
        this.recipientBankCode = recipientBankCode;
    }

    public void setRecipientBankName(String recipientBankName) {
        this.recipientBankName = recipientBankName;
    }

    public void setRecipientImageUrl(String recipientImageUrl) {
        this.recipientImageUrl = recipientImageUrl;
    }

    public void setRecipientMobileNo(String recipientMobileNo) {
        this.recipientMobileNo = recipientMobileNo;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public void setRecipientNetwork(String recipientNetwork) {
        this.recipientNetwork = recipientNetwork;
    }

    public void setRecipientNetworkName(String recipientNetworkName) {
        this.recipientNetworkName = recipientNetworkName;
    }

    public void setRecipientType(int recipientType) {
        this.recipientType = recipientType;
    }

    /**
     * Replaces the starting value of 1 with any int, 0 included.
     */
    public void setScheduleType(int scheduleType) {
        this.scheduleType = scheduleType;
    }

    public void setScheduleValue(int scheduleValue) {
        this.scheduleValue = scheduleValue;
    }
}
