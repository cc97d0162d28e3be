/*
 * Holds one page of coupon items with paging counters. The list starts null, while the counters
 * default to zero.
 */
package com.galviza.jalrevo.core.bean.cashier

import kotlin.jvm.JvmField

class CashierQueryUserCouponsRsp {
    @JvmField
    var list: MutableList<CashierCouponItem>? = null

    @JvmField
    var curPage: Int? = 0

    @JvmField
    var pageSize: Int? = 0

    @JvmField
    var total: Int? = 0

    @JvmField
    var totalPage: Int? = 0
}
