/*
 * Request body for the fee calculation of payment methods, made of plain public fields the caller
 * fills before sending.
 */
package com.galviza.jalrevo.core.bean.cashier

import kotlin.jvm.JvmField

/**
 * Default calculation
 *
 * 支付方式计算费率请求
 */
class DefaultCalcOfPaymentMethodReq {
    @JvmField
    var orderAmount: Long = 0 //订单的原始金额
    @JvmField
    var orderNo //目标的orderNo
            : String? = null
    @JvmField
    var transType //transtype
            : String? = null
    @JvmField
    var subTransTypeCode: String? = null
    @JvmField
    var payeeAccountType: String? = null
    @JvmField
    var payerAccountType: String? = null
    @JvmField
    var usePayDiscount = false //是否使用使用payDiscount Coupon
    @JvmField
    var isUseCoupon: Boolean = false
    @JvmField
    var isRedeemPoint: Boolean = false //是否是否使用Point
    @JvmField
    var isQuickPay: Boolean = false //quickPay
    @JvmField
    var calculationExtInfo //计算的扩展信息
            : String? = null
    /**
     * The two bonus fields default to true, unlike every other flag here, so a request that never
     * sets them asks to use bonus.
     */
    @JvmField
    var useBonus = true //是否使用Bonus

    @JvmField
    var bonusEnable = true
}
