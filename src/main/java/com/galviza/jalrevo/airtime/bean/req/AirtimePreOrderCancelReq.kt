/*
 * SingleLiveData params carrying a single nullable order number, null until set.
 */
package com.galviza.jalrevo.airtime.bean.req

import com.galviza.jalrevo.core.base.SingleLiveData

class AirtimePreOrderCancelReq : SingleLiveData.Params {

    var orderNo: String? = null

}
