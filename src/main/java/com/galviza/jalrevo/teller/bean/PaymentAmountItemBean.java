/*
 * One selectable price with its id, label and discount text; each field starts as an empty string
 * or 0.
 */
package com.galviza.jalrevo.teller.bean;

import java.io.Serializable;

public class PaymentAmountItemBean implements Serializable {
    //价格标签
    public String cornerMarkUrl = "";
    //折扣标签
    public String discountText = "";
    //价格
    public long price = 0;
    //价格id
    public String priceId = "";


}
