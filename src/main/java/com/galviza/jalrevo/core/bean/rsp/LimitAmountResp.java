/*
 * Holds a minimum and maximum amount; both start at 0 and the setters do not check that the
 * minimum stays at or below the maximum.
 */
package com.galviza.jalrevo.core.bean.rsp;

public class LimitAmountResp {
    private long minAmount;
    private long maxAmount;

    public LimitAmountResp() {
    }

    public long getMaxAmount() {
        return this.maxAmount;
    }

    public long getMinAmount() {
        return this.minAmount;
    }

    public void setMaxAmount(long maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setMinAmount(long minAmount) {
        this.minAmount = minAmount;
    }
}
