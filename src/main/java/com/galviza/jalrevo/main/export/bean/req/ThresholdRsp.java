package com.galviza.jalrevo.main.export.bean.req;

import com.google.gson.annotations.SerializedName;

/**
 * @Description 审计额度: the member's one-step pay record, the data of queryOneStepPayThreshold.
 */
public class ThresholdRsp {
    private int amountThreshold;
    /**
     * Named "audit" on the wire, as in ThresholdReq. 1 means one-step pay is on.
     */
    @SerializedName("audit")
    private int thresholdOn;

    public int getAmountThreshold() {
        return amountThreshold;
    }

    public void setAmountThreshold(int amountThreshold) {
        this.amountThreshold = amountThreshold;
    }

    public int getThresholdOn() {
        return thresholdOn;
    }

    public void setThresholdOn(int thresholdOn) {
        this.thresholdOn = thresholdOn;
    }
}
