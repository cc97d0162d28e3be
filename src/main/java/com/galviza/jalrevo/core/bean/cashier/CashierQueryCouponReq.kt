/*
 * Request fields for querying coupons on an order. Every field starts null, so any field the
 * caller leaves unset stays null.
 */
package com.galviza.jalrevo.core.bean.cashier

import kotlin.jvm.JvmField

class CashierQueryCouponReq {
    @JvmField
    var orderNo: String? = null

    @JvmField
    var transType: String? = null

    @JvmField
    var subTransTypeCode: String? = null

    @JvmField
    var useAccountType: String? = null

    @JvmField
    var orderAmount: Long? = null

    @JvmField
    var feePlusVat: Long? = null

    @JvmField
    var calculationExtInfo: String? = null
}
