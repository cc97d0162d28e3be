/*
 * Holds one selectable top-up amount: its ids, display texts, price limits and flags, each
 * nullable and null until set.
 */
package com.galviza.jalrevo.airtime.bean.rsp

class ScheduleTopUpAmountItemBean {

    var billerId: String? = null
    var itemId: String? = null
    var productId: String? = null
    var businessType: String? = null
    var productName: String? = null
    var productType: String? = null

    var itemTag: String? = null
    var promptText: String? = null
    var rewardsRateText: String? = null
    var validity: String? = null //有效期
    var fixed: Int? = null

    /**
     * suspend and recommend are nullable Booleans, so a reader must handle null as well as true
     * and false.
     */
    var suspend: Boolean? = null
    /**
     * The four money fields here are Long rather than Int.
     */
    var price: Long? = null
    var minAmount: Long? = null
    var maxAmount: Long? = null
    var discountAmount: Long? = null
    var institutionId: String? = null
    var institutionName: String? = null
    var billerName: String? = null
    var institutionLogo: String? = null
    var billerLogo: String? = null
    var recommend: Boolean? = null
}
