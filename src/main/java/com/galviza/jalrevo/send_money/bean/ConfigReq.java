/*
 * Plain request bean with three fields, each read and written through a getter and setter without
 * checks. When not set, payeeAccountType is 0 and phone and recipientMemberId are null.
 */
package com.galviza.jalrevo.send_money.bean;

public class ConfigReq {

    private int payeeAccountType;
    private String phone;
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
