/*
 * A record of one coupon package purchase order: payer and beneficiary details, amount, payment id
 * and finish time, status code and description, and a result link and banner. Every field is
 * nullable and exposed as a Java field.
 */
package com.galviza.jalrevo.bean

import kotlin.jvm.JvmField

class CouponPackageOrderBean(
    @JvmField val orderNo: String?,
    @JvmField val memberId: String?,
    @JvmField val couponId: Long?,
    @JvmField val orderStatus: Int?,
    @JvmField val payerAccountType: Int?,
    @JvmField val transType: String?,
    @JvmField val beneficiaryAccount: String?,
    @JvmField val beneficiaryName: String?,
    @JvmField val orderStatusDesc: String?,
    @JvmField val payAmount: Long?,
    @JvmField val payId: String?,
    @JvmField val payFinishTime: Long?,
    @JvmField val couponName: String?,
    @JvmField val payResultLinkUrl: String?,
    @JvmField val payResultBanner: String?,
)
