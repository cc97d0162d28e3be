/*
 * Mutable request body for adding a scheduled top-up task; every field is nullable and starts as
 * null, so callers fill in only what they have.
 */
package com.galviza.jalrevo.airtime.bean.req

class AddScheduleTopUpTaskReq {
    var rechargeAmount: Long? = null
    var timeValue: Int? = null
    var timeType: Int? = null
    var memberId: String? = null
    var billerId: String? = null
    var billerName: String? = null
    var itemId: String? = null
    var billerLogo: String? = null
    var phone: String? = null
    var tagName: String? = null

    var verifyNetwork: Boolean? = null
}
