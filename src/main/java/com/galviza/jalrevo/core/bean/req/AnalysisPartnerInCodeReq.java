/*
 * Pairs an amount with a QR code URL for recognition; both are set at construction and can be
 * changed by setters.
 */
package com.galviza.jalrevo.core.bean.req;

public class AnalysisPartnerInCodeReq {
    private long amount;//识别的金额
    private String createReceiptUrl;//要识别的二维码的URL

    /**
     * There is no empty constructor, so both values must be supplied when an instance is created.
     */
    public AnalysisPartnerInCodeReq(long amount, String createReceiptUrl) {
        this.amount = amount;
        this.createReceiptUrl = createReceiptUrl;
    }

    public long getAmount() {
        return amount;
    }

    public String getCreateReceiptUrl() {
        return createReceiptUrl;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setCreateReceiptUrl(String createReceiptUrl) {
        this.createReceiptUrl = createReceiptUrl;
    }
}
