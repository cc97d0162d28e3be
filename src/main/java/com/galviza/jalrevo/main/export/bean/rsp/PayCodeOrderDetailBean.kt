/*
 * Holds the details of one pay-code order as read-only values: amounts and discounts, order and
 * merchant identity, status and error fields, and times. Only faqLink and feedbackLink are mutable
 * and default to null, so they can be left out when the object is built and set later.
 */
package com.galviza.jalrevo.main.export.bean.rsp

import kotlin.jvm.JvmField

/**
 * Every amount and time field is a nullable Long, so a missing value arrives as null rather than
 * zero; callers must pick their own fallback before arithmetic such as adding fees and discounts.
 */
class PayCodeOrderDetailBean (
                              @JvmField val payAmount: Long?,
                              @JvmField val amount: Long?,
                              @JvmField val payFee: Long?,
                              @JvmField val paymentMethodDiscount: Long?,
                              @JvmField val loyaltyPoint: Long?,
                              @JvmField val couponAmount: Long?,
                              @JvmField val discountAmount: Long?,
                              @JvmField val returnPoint: Long?,
                              @JvmField val subTransType: String?,
                              @JvmField val orderNo: String?,
                              @JvmField val transType: String?,
                              @JvmField val orderType: String?,
                              @JvmField val goodsName: String?,
                              @JvmField val payeeMerchantName: String?,
                              @JvmField val merchantIcon: String?,
                              @JvmField val merchantOrderNo: String?,
                              @JvmField val createTime: Long?,
                              @JvmField val payStatus: Int?,
                              @JvmField val orderStatusDesc: String?,
                              @JvmField val errorCode: String?,
                              @JvmField val errorMessage: String?,
                              @JvmField val payId: String?,
                              @JvmField val updateTime: Long?,
                              @JvmField val orderSuccessTime: Long?,
                              @JvmField val payTypeDesc: String?,
                              @JvmField var faqLink: String? = null,
                              @JvmField var feedbackLink: String? = null
) {
}
