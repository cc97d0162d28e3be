/*
 * Single coupon entry whose fields are all public, mutable and start null. As a
 * HomeRewardsClaimClickEvent it hands out its code, activity id and content type, always reports
 * show type COUPON, and leaves takeBizIdList at the null default.
 */
package com.galviza.jalrevo.main.export.bean.rsp

class HomeRewardsCoupon : HomeRewardsClaimClickEvent {
    @JvmField
    var couponContent: String? = null

    @JvmField
    var couponCode: String? = null

    @JvmField
    var couponTitle: String? = null

    @JvmField
    var activityId: String? = null

    @JvmField
    var androidUrl: String? = null

    @JvmField
    var iosUrl: String? = null

    @JvmField
    var couponNominaValue: Long? = null

    @JvmField
    var status: String? = null

    @JvmField
    var contentType: Int? = null

    override fun taskShowType(): Int {
        return HomeRewardsCenterShowType.COUPON
    }

    override fun takeCouponCode(): String? {
        return couponCode
    }

    override fun takeActivityId(): String? {
        return activityId
    }

    override fun takeContentType(): Int? {
        return contentType
    }
}
