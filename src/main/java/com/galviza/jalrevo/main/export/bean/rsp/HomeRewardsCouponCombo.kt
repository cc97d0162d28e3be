/*
 * Coupon bundle entry: title, content, light and dark background URLs, and a nullable list of
 * HomeRewardsCouponDetailInfo items. It reports show type COUPON_COMBO and passes on activity id
 * and content type, while takeCouponCode keeps its null default because no code field exists.
 */
package com.galviza.jalrevo.main.export.bean.rsp

class HomeRewardsCouponCombo : HomeRewardsClaimClickEvent {
    @JvmField
    var couponComboContent: String? = null

    @JvmField
    var backGroupUrl: String? = null

    @JvmField
    var darkBackGroupUrl: String? = null

    @JvmField
    var couponDetailInfoList: List<HomeRewardsCouponDetailInfo>? = null

    @JvmField
    var couponComboTitle: String? = null

    @JvmField
    var activityId: String? = null

    @JvmField
    var status: String? = null

    @JvmField
    var contentType: Int? = null

    override fun taskShowType(): Int {
        return HomeRewardsCenterShowType.COUPON_COMBO
    }

    override fun takeActivityId(): String? {
        return activityId
    }

    override fun takeContentType(): Int? {
        return contentType
    }
}
