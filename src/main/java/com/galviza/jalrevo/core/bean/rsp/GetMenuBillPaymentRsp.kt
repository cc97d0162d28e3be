/*
 * CommonResult carrying bill payment menu groups, where data starts as an empty list but may be
 * set to null.
 */
package com.galviza.jalrevo.core.bean.rsp

import com.galviza.jalrevo.core.bean.CommonResult

class GetMenuBillPaymentRsp : CommonResult() {
    @JvmField
    var data: ArrayList<GetMenuBillPaymentGroup>? = ArrayList<GetMenuBillPaymentGroup>()
}
