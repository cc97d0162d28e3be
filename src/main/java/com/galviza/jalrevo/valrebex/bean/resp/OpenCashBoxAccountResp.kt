/*
 * Optional Data carries a nullable list of CouponRecord entries returned after opening.
 */
package com.galviza.jalrevo.valrebex.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.valrebex.bean.CouponRecord

class OpenCashBoxAccountResp(val data: Data?) : CommonResult() {
    class Data(val records:List<CouponRecord>?)
}
