/*
 * Plain holder of a merchant order: order number, separate order and pay amounts, title, merchant
 * name and create and update times.
 */
package com.galviza.jalrevo.bean;

/**
 * Description: merchant order bean
 */

public class MerchantMsg {
    public String orderNo;
    public long orderAmount;
    public long payAmount;
    public String title;
    public String merchantName;
    public long createTime;
    public long updateTime;
}
