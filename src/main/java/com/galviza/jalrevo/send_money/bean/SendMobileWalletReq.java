package com.galviza.jalrevo.send_money.bean;

/**
 * A transfer to a mobile money wallet: the wallet's operator (channel), owner and number.
 */
public class SendMobileWalletReq extends PreOrderBaseReq {

    private String recipientNickname;
    private String recipientPhone;
    private String recipientChannel;
    private String recipientChannelName;
    private String mobileWalletLogoUrl;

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

    public String getRecipientChannel() {
        return recipientChannel;
    }

    public void setRecipientChannel(String recipientChannel) {
        this.recipientChannel = recipientChannel;
    }

    public String getRecipientChannelName() {
        return recipientChannelName;
    }

    public void setRecipientChannelName(String recipientChannelName) {
        this.recipientChannelName = recipientChannelName;
    }

    public String getMobileWalletLogoUrl() {
        return mobileWalletLogoUrl;
    }

    public void setMobileWalletLogoUrl(String mobileWalletLogoUrl) {
        this.mobileWalletLogoUrl = mobileWalletLogoUrl;
    }
}
