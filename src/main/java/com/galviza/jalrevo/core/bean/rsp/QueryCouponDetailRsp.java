package com.galviza.jalrevo.core.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.core.bean.CouponItem;

/**
 * Detail of one coupon, including its qrCode.
 */
public class QueryCouponDetailRsp extends CommonResult {

    public CouponItem data;
}
