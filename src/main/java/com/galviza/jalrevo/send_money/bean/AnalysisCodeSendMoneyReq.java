/*
 * Pairs an amount with a receipt URL string, both set by the constructor and kept in public,
 * non-final fields that callers can still overwrite.
 */
package com.galviza.jalrevo.send_money.bean;

public class AnalysisCodeSendMoneyReq {
    public long amount;
    public String createReceiptUrl;

    public AnalysisCodeSendMoneyReq(long amount, String createReceiptUrl) {
        this.amount = amount;
        this.createReceiptUrl = createReceiptUrl;
    }
}
