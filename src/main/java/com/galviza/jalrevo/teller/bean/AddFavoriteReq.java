/*
 * Plain public fields, with no logic, that carry a biller, category, payment item, amount and
 * customer field.
 */
package com.galviza.jalrevo.teller.bean;

public class AddFavoriteReq {

    public long amount;

    public String billerId;

    public String billerName;

    public String categoryId;

    public String categoryName;

    public String customerField1;

    public String icon;

    public String paymentItemId;

    public String paymentItemName;
}
