/*
 * Request naming an order, its transaction type and its long amount for the cashier lookup.
 */
package com.galviza.jalrevo.raldarel.bean.req;

public class GetCashierInfoReq {
    public String orderId;
    public String transType;
    public long orderAmount;
}
