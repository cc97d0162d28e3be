package com.galviza.jalrevo.core.bean

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * 用户优惠券。金额字段单位为分，时间字段为毫秒时间戳。
 */
@Parcelize
open class CouponItem(
    @JvmField var couponId: Long = 0,
    @JvmField var couponName: String? = null,
    @JvmField var couponCode: String? = null,
    @JvmField var actNo: String? = null,
    @JvmField var spreaderId: String? = null,
    // AMOUNT / DAYS / DISCOUNT
    @JvmField var couponType: String? = null,
    @JvmField var couponIcon: String? = null,
    @JvmField var couponDesc: String? = null,
    // 面额
    @JvmField var nominaValue: Long = 0,
    // 满多少可用
    @JvmField var limitAmt: Long = 0,
    // 本次可抵扣金额
    @JvmField var consumeAmt: Long = 0,
    @JvmField var preferentialDays: Int = 0,
    @JvmField var discountRate: String? = null,
    @JvmField var transType: String? = null,
    // 1 表示仅限本人使用
    @JvmField var useLimitType: Int = 0,
    @JvmField var available: Boolean = false,
    @JvmField var unavailableReason: String? = null,
    @JvmField var availableCount: Int = 0,
    @JvmField var createTime: Long = 0,
    @JvmField var startTime: Long = 0,
    @JvmField var endTime: Long = 0,
    // 服务端当前时间
    @JvmField var systemTime: Long = 0,
    @JvmField var qrCode: String? = null
) : Parcelable {

    /**
     * 列表中描述是否展开，仅界面状态
     */
    @IgnoredOnParcel
    @Transient
    @JvmField
    var layoutExpand: Boolean = false

    /**
     * 付款人不是本人时，仅限本人使用的券显示提示
     */
    @IgnoredOnParcel
    @Transient
    @JvmField
    var showOnlyMeErrors: Boolean = false

    /**
     * 按 systemTime 是否在有效期内算出，仅界面状态
     */
    @IgnoredOnParcel
    @Transient
    @JvmField
    var isUsable: Boolean = false
}
