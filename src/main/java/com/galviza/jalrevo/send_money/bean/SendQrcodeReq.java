package com.galviza.jalrevo.send_money.bean;

/**
 * A transfer to the user a scanned QR code names.
 */
public class SendQrcodeReq extends PreOrderBaseReq {

    private String recipientNickname;
    private String recipientPhone;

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
}
