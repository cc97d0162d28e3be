package com.galviza.jalrevo.core.bean.req;

/**
 * Identifies one coupon, by the same keys the coupon list returns.
 */
public class QueryCouponDetailReq {
    public long couponId;
    public String couponCode;
    public String actNo;
    public String spreaderId;
}
