package com.galviza.jalrevo.core.bean.req;

/**
 * One page of the member's coupons; type "2" asks for the unavailable ones.
 */
public class QueryUserCouponsReq {
    public int pageNum;
    public int pageSize;
    public String type;
}
