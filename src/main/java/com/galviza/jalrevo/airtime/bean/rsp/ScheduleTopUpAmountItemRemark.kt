/*
 * Ties a biller id and an item id to a rewards-rate text; each may be null.
 */
package com.galviza.jalrevo.airtime.bean.rsp

class ScheduleTopUpAmountItemRemark {
    var billerId: String? = null
    var itemId: String? = null //商品id
    var rewardsRateText: String? = null
}
