/*
 * Adds mutable description, link, time-window, limit and priority fields to the base coupon.
 */
package com.galviza.jalrevo.teller.bean.resp

class BillerCouponItemBean : BillerBaseCouponItemBean() {

    var couponDesc: String? = null

    var androidLinkUrl: String? = null

    var iosLinkUrl: String? = null

    var startTime: Long? = null

    var endTime: Long? = null

    var limitAmt: Long? = null

    var priority: Int? = null

    var remark: String? = null

    /**
     * Starts false, while the other fields in this class start null.
     */
    var layoutExpand: Boolean? = false
}
