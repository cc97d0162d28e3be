/*
 * Plain holder of a compensation message's title, amount and pay type code.
 */
package com.galviza.jalrevo.bean;

public class CompensateMsg {

    /**
     * Title
     */
    public String title;
    /**
     * 金额
     */
    public long amount;
    /**
     * 付款方式
     */
    public int payType;
}
