/*
 * Plain holder of a payment message's order number, amount and title.
 */
package com.galviza.jalrevo.bean;

public class CommonPaymentMsg {
    public String orderNo;
    public long amount;
    public String title;
}
