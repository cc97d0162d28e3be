/*
 * A coupon statistics query by institution, product and one or more transaction types, asking for
 * page 1 of 100 by default.
 */
package com.galviza.jalrevo.core.bean.req;

import java.util.List;

public class QueryCouponStatisticsReq {
    public String institutionId;
    public Long productId;
    //Transaction Type
    public String transType;
    public List<String> transTypes;
    public int pageNum = 1;
    public int pageSize = 100; //先死成100.没有分页
}
