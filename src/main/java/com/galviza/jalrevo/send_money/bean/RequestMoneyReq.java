package com.galviza.jalrevo.send_money.bean;

import java.io.Serializable;

/**
 * Asking a user for money: whom (receive*), how much (minor units) and why.
 */
public class RequestMoneyReq implements Serializable {

    private long amount;
    private String receiveNickname;
    private String receivePhone;
    private String receiveAvatar;
    private String remark;
    private String countryCode;
    private String currency;
    private int transferPurpose;

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public String getReceiveNickname() {
        return receiveNickname;
    }

    public void setReceiveNickname(String receiveNickname) {
        this.receiveNickname = receiveNickname;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public String getReceiveAvatar() {
        return receiveAvatar;
    }

    public void setReceiveAvatar(String receiveAvatar) {
        this.receiveAvatar = receiveAvatar;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getTransferPurpose() {
        return transferPurpose;
    }

    public void setTransferPurpose(int transferPurpose) {
        this.transferPurpose = transferPurpose;
    }
}
