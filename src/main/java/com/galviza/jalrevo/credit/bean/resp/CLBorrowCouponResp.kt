package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

/**
 * data is null or empty when no coupon fits.
 */
class CLBorrowCouponResp(
    val data: List<CLBorrowCouponData>?
) : CommonResult()
