/*
 * Coupon id and amount as longs; unlike most responses here, it does not extend CommonResult.
 */
package com.galviza.jalrevo.core.bean.rsp;

public class CheckCouponRsp  {

    /**
     * couponId : 888888888888888
     * couponAmount : 10000
     */

    public long couponId;
    public long couponAmount;
}
