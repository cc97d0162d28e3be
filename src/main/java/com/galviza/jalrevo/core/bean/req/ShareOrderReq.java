/*
 * Request pairing a transaction type with an order number.
 */
package com.galviza.jalrevo.core.bean.req;

public class ShareOrderReq {
    public String transType;
    public String orderNo;

}
