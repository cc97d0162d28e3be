package com.galviza.jalrevo.core.bean.cashier

/**
 * 收银台可选优惠券。金额单位为分，时间为毫秒时间戳；couponType 为 AMOUNT / DAYS / DISCOUNT。
 */
class CashierCouponItem {
    @JvmField
    var couponId: Long? = null
    @JvmField
    var couponName: String? = null
    @JvmField
    var couponType: String? = null
    @JvmField
    var couponIcon: String? = null
    @JvmField
    var couponDesc: String? = null
    // 面额
    @JvmField
    var nominaValue: Long? = null
    // 满多少可用
    @JvmField
    var limitAmt: Long? = null
    @JvmField
    var preferentialDays: Int? = null
    @JvmField
    var discountRate: String? = null
    @JvmField
    var available: Boolean? = null
    @JvmField
    var unavailableReason: String? = null
    // 仅本人可用
    @JvmField
    var showOnlyMeErrors: Boolean? = null
    @JvmField
    var startTime: Long? = null
    @JvmField
    var endTime: Long? = null
    // 列表中说明区域是否展开，本地使用
    @JvmField
    var layoutExpand: Boolean? = null
}
