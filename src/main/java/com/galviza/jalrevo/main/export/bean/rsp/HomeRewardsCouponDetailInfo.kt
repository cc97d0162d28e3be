/*
 * One item of a coupon combo's list: title, icon, Android and iOS URLs, couponNominaValue, status
 * and content type, all starting null.
 */
package com.galviza.jalrevo.main.export.bean.rsp

class HomeRewardsCouponDetailInfo {
    @JvmField
    var couponTitle: String? = null

    @JvmField
    var androidUrl: String? = null

    @JvmField
    var icon: String? = null

    @JvmField
    var iosUrl: String? = null

    @JvmField
    var couponNominaValue: Long? = null

    @JvmField
    var status: String? = null

    @JvmField
    var contentType: Int? = null

}
