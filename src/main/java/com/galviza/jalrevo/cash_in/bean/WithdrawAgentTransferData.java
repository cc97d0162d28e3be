/*
 * Extends BaseOrderDetailBean with withdraw-to-agent fields: amounts and points as long values,
 * status and account types as int codes.
 */
package com.galviza.jalrevo.cash_in.bean;

import com.galviza.jalrevo.core.bean.BaseOrderDetailBean;

public class WithdrawAgentTransferData extends BaseOrderDetailBean {

    public String orderStatusDesc;
    public String payTypeDesc;
    public int orderStatus;
    public int payerAccountType;

    public long deductPoint; // Amount deducted by points
    public long amount;
    public long redeemPoint;
    public String recipientFullName;
}
