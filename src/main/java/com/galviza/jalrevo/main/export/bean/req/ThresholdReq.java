/*
 * Sends an amount threshold, an on/off value, an id, a member ID and a verification token. The
 * on/off value goes out under the JSON key "audit" through Gson.
 */
package com.galviza.jalrevo.main.export.bean.req;

import com.google.gson.annotations.SerializedName;

/**
 * @Description 审计额度请求
 */
public class ThresholdReq {
    private int amountThreshold;
    /**
     * Gson reads and writes this field as "audit", so renaming the Java field does not change the
     * JSON key.
     */
    @SerializedName("audit")
    private int thresholdOn;
    /**
     * The int fields default to 0 when not set.
     */
    private int id;
    private String memberId;
    /**
     * Public and without accessors, unlike the other fields; null unless assigned.
     */
    public String securityVerifyToken;

    public int getAmountThreshold() {
        return amountThreshold;
    }

    public int getId() {
        return id;
    }

    public String getMemberId() {
        return memberId;
    }

    public int getThresholdOn() {
        return thresholdOn;
    }

    public void setAmountThreshold(int amountThreshold) {
        this.amountThreshold = amountThreshold;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setThresholdOn(int thresholdOn) {
        this.thresholdOn = thresholdOn;
    }
}
