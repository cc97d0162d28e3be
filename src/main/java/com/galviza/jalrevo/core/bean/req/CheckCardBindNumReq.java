package com.galviza.jalrevo.core.bean.req;

/**
 * Asks how many times a bank card or bank account is already bound. Send cardNo for a card and
 * bankAccountNo for an account.
 */
public class CheckCardBindNumReq {
    private String bankCode;
    private String cardNo;
    private String bankAccountNo;

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getBankAccountNo() {
        return bankAccountNo;
    }

    public void setBankAccountNo(String bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
    }
}
