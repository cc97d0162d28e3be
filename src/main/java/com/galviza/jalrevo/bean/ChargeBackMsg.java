/*
 * Plain data holder for a chargeback message; amount is a boxed Long, so it can be null.
 */
package com.galviza.jalrevo.bean;

public class ChargeBackMsg {

    /**
     * 订单号
     */
    public String orderNo;

    /**
     * 金额
     */
    public Long amount;

    /**
     * 支付状态
     */
    public int orderStatus;

    public String payId;

    public String transType;

    /**
     * 标题
     */
    public String title;
}
