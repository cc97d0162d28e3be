/*
 * Paged query for auto-deduct orders, filtered by order type.
 */
package com.galviza.jalrevo.main.export.bean.req;

public class AutoDeductListReq {
    /**
     * Values for orderType. The field is a plain String, so any value can be set.
     */
    public static final String ORDER_TYPE_SIGN = "SIGN";
    public static final String ORDER_TYPE_UNSIGN = "UNSIGN";

    /**
     * 订单类型 SIGN-签约 UNSIGN-解约
     */
    public String orderType;
    /**
     * Both paging fields default to 0 when not set.
     */
    public int pageSize;
    public int pageNum;
}
