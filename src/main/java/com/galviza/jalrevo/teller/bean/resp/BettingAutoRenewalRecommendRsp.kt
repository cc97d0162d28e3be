/*
 * Holds a nullable-field recommendation for auto renewal at a biller: ids for biller, item and
 * customer, timing values, and business and discount amounts.
 */
package com.galviza.jalrevo.teller.bean.resp

class BettingAutoRenewalRecommendRsp {
    var timeValue: Int? = null
    var billerName: String? = null
    var timeType: Int? = null
    var discountAmount: Long? = null
    var itemId: String? = null
    var customerId: String? = null
    var billerIcon: String? = null
    var timeText: String? = null
    var businessAmount: Long? = null
    var billerId: String? = null
    var tipsLan: String? = null
}
