/*
 * Holds a phone number, a recipient member id and a payee account type through getters and
 * setters.
 */
package com.galviza.jalrevo.core.bean.req;

public class ConfigReq {

    private String phone;


    /**
     * -1: 转账给非VA账户
     * 1: 用withdrawal_account_id 转账给VA账户
     */
    private int payeeAccountType;

    private String recipientMemberId;


    public int getPayeeAccountType() {
        return payeeAccountType;
    }

    public String getPhone() {
        return phone;
    }

    public String getRecipientMemberId() {
        return recipientMemberId;
    }

    public void setPayeeAccountType(int payeeAccountType) {
        this.payeeAccountType = payeeAccountType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRecipientMemberId(String recipientMemberId) {
        this.recipientMemberId = recipientMemberId;
    }

}
