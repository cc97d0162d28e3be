/*
 * Request whose fields are package-private, so callers outside this package set them only through
 * the two setters.
 */
package com.galviza.jalrevo.core.bean.req;

public class SendBettingOTPReq {
    Long amount;
    String orderNo;

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

}
