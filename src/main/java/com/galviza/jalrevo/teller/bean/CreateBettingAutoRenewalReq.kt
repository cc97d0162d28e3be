/*
 * Mutable request for creating a betting auto-renewal; every field is nullable and starts null, so
 * callers set only what applies.
 */
package com.galviza.jalrevo.teller.bean

class CreateBettingAutoRenewalReq {
    var amount: Long? = null

    var billerIcon: String? = null

    var billerId: String? = null

    var billerName: String? = null

    var customerId: String? = null

    var id: Long? = null

    var itemId: String? = null

    var nextDate: String? = null

    var taskId: String? = null

    var timeText: String? = null

    var timeType: Int? = null

    var timeValue: Int? = null
}
