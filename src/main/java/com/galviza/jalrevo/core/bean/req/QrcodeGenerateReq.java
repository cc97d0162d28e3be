/*
 * Holds the options for generating a QR code: its use, pay type, payer account and bank, remark
 * and amount. type is fixed at construction and has no getter or setter, while the other fields
 * can be read and changed.
 */
package com.galviza.jalrevo.core.bean.req;

public class QrcodeGenerateReq {
    /**
     * Pass one of these as the constructor's type argument; they are strings to match the String
     * field.
     */
    public static final String QR_CODE_PAY = "1";
    public static final String QR_CODE_RECEIVE = "2";
    /**
     * type
     * 二维码用途：1-付款，2-收款
     */
    private String type;

    private String payType;
    private String payerAccountId;
    private String payerBankCode;
    private String recipientRemark;
    /**
     * amount stays 0 unless setAmount is called.
     */
    private long amount;

    public QrcodeGenerateReq(String type, String payType) {
        this.type = type;
        this.payType = payType;
    }

    public long getAmount() {
        return amount;
    }

    public String getPayType() {
        return payType;
    }

    public String getPayerAccountId() {
        return payerAccountId;
    }

    public String getPayerBankCode() {
        return payerBankCode;
    }

    public String getRecipientRemark() {
        return recipientRemark;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPayerAccountId(String payerAccountId) {
        this.payerAccountId = payerAccountId;
    }

    public void setPayerBankCode(String payerBankCode) {
        this.payerBankCode = payerBankCode;
    }

    public void setRecipientRemark(String recipientRemark) {
        this.recipientRemark = recipientRemark;
    }

}
