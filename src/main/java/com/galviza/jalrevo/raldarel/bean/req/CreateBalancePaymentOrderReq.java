/*
 * Request fields for creating a balance payment order against a booking.
 */
package com.galviza.jalrevo.raldarel.bean.req;

public class CreateBalancePaymentOrderReq {
    public String bookingOrderNo;
    public String ipAddress;
}
