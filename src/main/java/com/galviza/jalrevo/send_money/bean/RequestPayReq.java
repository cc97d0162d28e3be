package com.galviza.jalrevo.send_money.bean;

import java.io.Serializable;

/**
 * Paying a money request: who asked, the request's order and, from the payment preview, the
 * amounts (minor units) and points the order is created with.
 */
public class RequestPayReq implements Serializable {

    private long amount;
    private String recipientNickname;
    private String recipientPhone;
    private String recipientAvatar;
    private String orderId;
    private String seqId;
    private long payAmount;
    private long payeeAmount;
    private long payeeFee;
    private long payeeVat;
    private long platformFee;
    private long platformVat;
    private long vat;
    private long deductAmount;
    private long deductPoint;
    private long redeemPoint;

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public String getRecipientNickname() {
        return recipientNickname;
    }

    public void setRecipientNickname(String recipientNickname) {
        this.recipientNickname = recipientNickname;
    }

    public String getRecipientPhone() {
        return recipientPhone;
    }

    public void setRecipientPhone(String recipientPhone) {
        this.recipientPhone = recipientPhone;
    }

    public String getRecipientAvatar() {
        return recipientAvatar;
    }

    public void setRecipientAvatar(String recipientAvatar) {
        this.recipientAvatar = recipientAvatar;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getSeqId() {
        return seqId;
    }

    public void setSeqId(String seqId) {
        this.seqId = seqId;
    }

    public long getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(long payAmount) {
        this.payAmount = payAmount;
    }

    public long getPayeeAmount() {
        return payeeAmount;
    }

    public void setPayeeAmount(long payeeAmount) {
        this.payeeAmount = payeeAmount;
    }

    public long getPayeeFee() {
        return payeeFee;
    }

    public void setPayeeFee(long payeeFee) {
        this.payeeFee = payeeFee;
    }

    public long getPayeeVat() {
        return payeeVat;
    }

    public void setPayeeVat(long payeeVat) {
        this.payeeVat = payeeVat;
    }

    public long getPlatformFee() {
        return platformFee;
    }

    public void setPlatformFee(long platformFee) {
        this.platformFee = platformFee;
    }

    public long getPlatformVat() {
        return platformVat;
    }

    public void setPlatformVat(long platformVat) {
        this.platformVat = platformVat;
    }

    public long getVat() {
        return vat;
    }

    public void setVat(long vat) {
        this.vat = vat;
    }

    public long getDeductAmount() {
        return deductAmount;
    }

    public void setDeductAmount(long deductAmount) {
        this.deductAmount = deductAmount;
    }

    public long getDeductPoint() {
        return deductPoint;
    }

    public void setDeductPoint(long deductPoint) {
        this.deductPoint = deductPoint;
    }

    public long getRedeemPoint() {
        return redeemPoint;
    }

    public void setRedeemPoint(long redeemPoint) {
        this.redeemPoint = redeemPoint;
    }
}
