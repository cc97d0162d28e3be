/*
 * Holds one rewards entry and serves it as a HomeRewardsClaimClickEvent. The four take methods
 * return the matching fields unchanged, so their results follow whatever was last assigned, while
 * taskShowType always reports the OLD_MARKETING_CENTER show type.
 */
package com.galviza.jalrevo.main.export.bean.rsp

import kotlin.jvm.JvmField

class RewardsInfo : HomeRewardsClaimClickEvent {
    //内容类型
    @JvmField
    var contentType: Int? = null

    //优惠券客户活动id
    @JvmField
    var activityId: String? = null

    @JvmField
    var couponCode: String? = null

    //优惠券金额
    @JvmField
    var couponNominaValue: Long? = null

    //优惠券状态
    @JvmField
    var couponStatus: String? = null

    //点击跳转
    @JvmField
    var androidUrl: String? = null

    //内容路径
    @JvmField
    var contentAndroidUrl: String? = null

    //按钮文案
    @JvmField
    var buttonContent: String? = null

    @JvmField
    var showContent: String? = null

    @JvmField
    var showIcon: String? = null

    //标题
    @JvmField
    var showTitle: String? = null

    @JvmField
    var showLabel: String? = null

    @JvmField
    var bizIdList: List<String>? = null

    override fun takeActivityId(): String? = activityId

    override fun takeBizIdList(): List<String>? = bizIdList

    override fun takeContentType(): Int? = contentType

    override fun takeCouponCode(): String? = couponCode

    /**
     * Returns the same constant regardless of any field value, so every RewardsInfo reports one
     * show type.
     */
    override fun taskShowType(): Int? {
        return HomeRewardsCenterShowType.OLD_MARKETING_CENTER
    }
}
