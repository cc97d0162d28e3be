/*
 * Request bean for editing a recipient, with getters and setters that store values unchanged.
 * Unlike AddRecipientReq, it names the target by recipientId and carries none of the bank, mobile
 * or network details, only amount, label, type, schedule and a request flag.
 */
package com.galviza.jalrevo.send_money.bean;

public class EditRecipientReq {
    private long amount;
    private String label;
    private String recipientId;
    private int recipientType;
    /**
     * Starts at 1, matching AddRecipientReq, so an edit that never calls setScheduleType still
     * sends 1 rather than 0.
     */
    private int scheduleType = 1;
    private int scheduleValue;
    /**
     * Accessed as isRequest and setRequest, the usual boolean accessor pattern; it stays false
     * when never set.
     */
    private boolean request;

    public long getAmount() {
        return amount;
    }

    public String getLabel() {
        return label;
    }

    public String getRecipientId() {
        return recipientId;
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

    public boolean isRequest() {
        return request;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setRecipientId(String recipientId) {
        this.recipientId = recipientId;
    }

    public void setRecipientType(int recipientType) {
        this.recipientType = recipientType;
    }

    public void setRequest(boolean request) {
        this.request = request;
    }

    public void setScheduleType(int scheduleType) {
        this.scheduleType = scheduleType;
    }

    public void setScheduleValue(int scheduleValue) {
        this.scheduleValue = scheduleValue;
    }
}
