/*
 * SingleLiveData params naming an order by number, with a non-null payType that defaults to 0.
 */
package com.galviza.jalrevo.airtime.bean.req

import com.galviza.jalrevo.core.base.SingleLiveData

class AirtimeDownTimeOrderUpdateReq : SingleLiveData.Params {
    var orderNo: String? = null
    var payType: Int = 0
}
