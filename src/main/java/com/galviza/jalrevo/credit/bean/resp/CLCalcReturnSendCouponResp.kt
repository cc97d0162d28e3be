package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

/**
 * Only the shared result fields: the call tells whether the return coupon was sent.
 */
class CLCalcReturnSendCouponResp : CommonResult()
