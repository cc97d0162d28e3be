/*
 * Request filters: a biller, a payment item and a category for an item list.
 */
package com.galviza.jalrevo.teller.bean;

public class PaymentItemListReq {
    //业务编号
    public String billerId;
    //缴费项目编号
    public String paymentItemId;

    //缴费项目分类
    public String categoryId;
}
