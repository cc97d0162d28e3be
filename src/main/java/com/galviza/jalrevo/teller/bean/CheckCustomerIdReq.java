/*
 * Public fields that name a biller, a payment item and a customer id, plus the business amount and
 * the item references sent with them.
 */
package com.galviza.jalrevo.teller.bean;

public class CheckCustomerIdReq {
    public String billerName;
    public String billerId;
    public String icon;
    public String categoryId;
    public String paymentItemId;
    public String paymentItemName;
    public String customerId;
    public String customerDisplayName;
    public long businessAmount;
    public String itemId;
    public String setMealId;
    public String viewPic;
    public String viewDoc;
}
