package com.galviza.jalrevo.send_money.bean;

/**
 * A transfer to a bank account, with the account holder's name the bank gave.
 */
public class SendBankReq extends PreOrderBaseReq {

    private String recipientAccountNumber;
    private String recipientFirstName;
    private String recipientBankCode;
    private String recipientBankName;
    private String recipientBankLogo;
    private String recipientPhone;

    public String getRecipientAccountNumber() {
        return recipientAccountNumber;
    }

    public void setRecipientAccountNumber(String recipientAccountNumber) {
        this.recipientAccountNumber = recipientAccountNumber;
    }

    public String getRecipientFirstName() {
        return recipientFirstName;
    }

    public void setRecipientFirstName(String recipientFirstName) {
        this.recipientFirstName = recipientFirstName;
    }

    public String getRecipientBankCode() {
        return recipientBankCode;
    }

    public void setRecipientBankCode(String recipientBankCode) {
        this.recipientBankCode = recipientBankCode;
    }

    public String getRecipientBankName() {
        return recipientBankName;
    }

    public void setRecipientBankName(String recipientBankName) {
        this.recipientBankName = recipientBankName;
    }

    public String getRecipientBankLogo() {
        return recipientBankLogo;
    }

    public void setRecipientBankLogo(String recipientBankLogo) {
        this.recipientBankLogo = recipientBankLogo;
    }

    public String getRecipientPhone() {
        return recipientPhone;
    }

    public void setRecipientPhone(String recipientPhone) {
        this.recipientPhone = recipientPhone;
    }
}
