/*
 * Optional Data reports account and open flags, member and coupon ids, and a non-null nominal
 * value.
 */
package com.galviza.jalrevo.valrebex.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

class GetThresholdResp(val data: Data?) : CommonResult() {
    class Data(val hasAccount: Boolean, val memberId:String?, val opened:Boolean, val couponId:String?,val nominalValue:Long)
}
