/*
 * SingleLiveData params for a group purchase: biller, phone, group number, activity id and a
 * network-check flag, all nullable.
 */
package com.galviza.jalrevo.airtime.bean.req

import com.galviza.jalrevo.core.base.SingleLiveData

class GroupPurchaseReq : SingleLiveData.Params {

    var billerId: String? = null
    var billerName: String? = null
    var phone: String? = null
    var groupNumber: Long? = null
    var activityId: String? = null

    var verifyNetwork: Boolean? = null
}
