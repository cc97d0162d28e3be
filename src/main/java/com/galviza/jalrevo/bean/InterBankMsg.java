/*
 * Plain holder of an interbank transfer message: order number, sender name, amount and title.
 */
package com.galviza.jalrevo.bean;

public class InterBankMsg {

    /**
     * 订单号
     */
    public String orderNo;

    /**
     * 付款人名称
     */
    public String senderName;
    /**
     * 金额
     */
    public long amount;
    /**
     * Title
     */
    public String title;
}
