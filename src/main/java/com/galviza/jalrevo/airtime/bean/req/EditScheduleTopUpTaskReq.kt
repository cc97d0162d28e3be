/*
 * Request body for editing a scheduled top-up task; it has the add request's fields except
 * verifyNetwork, plus the id of the task, all nullable.
 */
package com.galviza.jalrevo.airtime.bean.req

class EditScheduleTopUpTaskReq {
    var id: String? = null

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
}
