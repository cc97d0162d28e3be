/*
 * Plain holder for bank-card binding message data, with public fields and no logic.
 */
package com.galviza.jalrevo.core.bean.message;

public class BindBankCardMsg {
    public String bankCardNo;
    public String bankName;
    public int transType;
    public int amount;
    public String orderId;
    public String memberId;
    public String title;
}
