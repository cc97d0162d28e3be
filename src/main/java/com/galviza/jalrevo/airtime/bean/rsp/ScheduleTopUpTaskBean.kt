package com.galviza.jalrevo.airtime.bean.rsp

/**
 * One scheduled airtime top-up task. Every field is nullable and defaults to null.
 */
class ScheduleTopUpTaskBean {
    var id: String? = null
    var phone: String? = null
    //用户给号码起的标签名
    var tagName: String? = null
    var billerId: String? = null
    var billerName: String? = null
    var billerLogo: String? = null
    var operatorCode: String? = null
    // The amount item the task tops up with (ResultCallback2 kind 6 preselects it in the grid).
    var billId: String? = null
    var itemId: String? = null

    /**
     * 1 weekly (timeValue is the day of the week, above 10000 it has 10000 added), 3 every
     * timeValue days, anything else monthly (timeValue is the day of the month).
     */
    var timeType: Int? = null
    var timeValue: Int? = null
    var timeText: String? = null
    var frequencyRemark: String? = null
    var replace: Boolean? = null

    var rechargeAmount: Long? = null
    var paymentAmount: Long? = null
    var discountAmount: Long? = null
    var desc: String? = null
    var benefitsImg: String? = null
    var darkBenefitsImg: String? = null
    var cashInGuidance: Boolean? = null
    var pushGuidance: Boolean? = null
}
