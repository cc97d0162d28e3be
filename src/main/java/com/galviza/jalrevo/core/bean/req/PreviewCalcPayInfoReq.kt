/*
 * Mutable payment preview request. countryCode and currency are vals with no initializer, so they
 * are read once from BaseApplication in the init block and stay fixed for the life of the object.
 * The other fields start as null, 0 or false and are set by callers before sending. Most of them
 * are nullable, so null may be sent in place of a value.
 */
package com.galviza.jalrevo.core.bean.req

import com.galviza.jalrevo.core.base.BaseApplication

class PreviewCalcPayInfoReq {

    @JvmField
    var couponId: Long? = null

    @JvmField
    var orderNo: String? = null

    @JvmField
    var orderType: String? = null

    @JvmField
    var payType: Int? = 0

    @JvmField
    var subTransTypeCode: String? = null

    @JvmField
    var transType: String? = null

    @JvmField
    var orderAmount: Long? = 0L

    @JvmField
    var payeeAccountType: String? = null

    /**
     * 付款方账户类型
     */
    @JvmField
    var payerAccountType: String? = null

    /**
     * 国家手机归属地编码
     */
    @JvmField
    val countryCode: String?

    @JvmField
    val currency: String?

    @JvmField
    var useBonus: Boolean? = false

    /**
     * Unlike the nullable fields around it, this Int can never be null and starts at 0.
     */
    @JvmField
    var buyEarlyRefundByTime: Int = 0

    @JvmField
    var calculationExtInfo: String? = null

    /**
     * 优惠券金额
     */
    @JvmField
    var couponAmount: Long? = 0L

    /**
     * 使用多笔账户
     */
    @JvmField
    var combinationPaymentMethodFlag: Boolean? = false

    /**
     * 是否使用可用的优惠折扣
     */
    @JvmField
    var useDiscount: Boolean? = false

    @JvmField
    var isRedeemPoint: Boolean? = false

    /**
     * 是否使用优惠券
     */
    @JvmField
    var isUseCoupon: Boolean? = false

    @JvmField
    var usePayDiscount: Boolean? = false

    /**
     * The init block runs after the property initializers above. Each instance captures the
     * country and currency current at construction, and later changes in BaseApplication do not
     * reach an existing request.
     */
    init {
        this.countryCode = BaseApplication.getCountryLocale()
        this.currency = BaseApplication.getCurrency()
    }
}
