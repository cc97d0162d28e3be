package com.galviza.jalrevo.core.bean;

/**
 * 识别合作方提现二维码的请求
 */
public class AnalysisPartnerInForCashOutReq {
    // 识别的金额，单位为分
    private long amount;
    // 要识别的二维码的 URL
    private String createReceiptUrl;

    public AnalysisPartnerInForCashOutReq(long amount, String createReceiptUrl) {
        this.amount = amount;
        this.createReceiptUrl = createReceiptUrl;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public String getCreateReceiptUrl() {
        return createReceiptUrl;
    }

    public void setCreateReceiptUrl(String createReceiptUrl) {
        this.createReceiptUrl = createReceiptUrl;
    }
}
