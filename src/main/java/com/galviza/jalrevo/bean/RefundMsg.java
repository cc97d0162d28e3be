/*
 * Plain holder of a refund message; amount here is an int while createTime is a long.
 */
package com.galviza.jalrevo.bean;

public class RefundMsg {

    /**
     * Title
     */
    public String title;

    /**
     * 订单id
     */
    public String orderId;
    /**
     * 金额
     */
    public int amount;
    /**
     * 退款时间
     */
    public long createTime;
}
