/*
 * Describes one payment option for a scheduled transfer, with its balance and display details.
 */
package com.galviza.jalrevo.send_money.bean

class ScheduleTransferPaymentBean {
    var paymentType: Int? = null
    var paymentTypeDesc: String? = null
    var balanceDesc: String? = null
    var paymentIcon: String? = null
    var paymentAshIcon: String? = null
    /**
     * Balance starts at 0, and the two flags start false rather than null.
     */
    var balance = 0L
    var balanceEnough = false
    var jumpUrl: String? = null
    var defaultOption = false
}
