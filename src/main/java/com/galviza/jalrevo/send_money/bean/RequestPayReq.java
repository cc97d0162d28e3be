package com.galviza.jalrevo.send_money.bean;

/**
 * Paying a money request: who asked and the request's order; the amounts and points come from
 * PreOrderBaseReq.
 */
public class RequestPayReq extends PreOrderBaseReq {

    private String recipientNickname;
    private String recipientPhone;
    private String recipientAvatar;
    private String orderId;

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
}
