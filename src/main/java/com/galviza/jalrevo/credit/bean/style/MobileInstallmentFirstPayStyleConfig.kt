/*
 * Holds nullable style settings for the first-payment screen of a mobile installment: card and
 * device-info backgrounds, brand and price texts, the down payment title and amount, and key and
 * value texts for item rows. It also covers a divider, a total outstanding block with its amount
 * and term count, the confirm pay button in two states and a contact agent text. It repeats
 * several field names of MobileInstallmentStyleConfig without a shared parent, so a style meant
 * for both screens must be set in both classes.
 */
package com.galviza.jalrevo.credit.bean.style

import com.galviza.jalrevo.core.bean.style_config.BaseStyleConfig
import com.galviza.jalrevo.core.bean.style_config.TextStyleConfig

import kotlin.jvm.JvmField

open class MobileInstallmentFirstPayStyleConfig {
    /**
     * 总代还背景
     */
    @JvmField
    var cardBg: BaseStyleConfig? = null

    /**
     * 设备信息背景
     */
    @JvmField
    var deviceInfoBg: BaseStyleConfig? = null

    @JvmField
    var brand: TextStyleConfig? = null

    /**
     * 手机报价
     */
    @JvmField
    var mobilePriceLabel: TextStyleConfig? = null

    @JvmField
    var productAmount: TextStyleConfig? = null

    @JvmField
    var downPaymentTitle: TextStyleConfig? = null

    @JvmField
    var downPaymentAmount: TextStyleConfig? = null

    /**
     * One style serves every key and value item row, rather than one field per row.
     */
    @JvmField
    var itemKey: TextStyleConfig? = null

    @JvmField
    var itemValue: TextStyleConfig? = null

    @JvmField
    var topDividerBg: BaseStyleConfig? = null

    /**
     * 总待还背景
     */
    @JvmField
    var totalOutstandingBg: BaseStyleConfig? = null

    @JvmField
    var totalOutstandingTitle: TextStyleConfig? = null

    /**
     * 总待还金额
     */
    @JvmField
    var totalOutstandingAmount: TextStyleConfig? = null

    /**
     * 总待还期数
     */
    @JvmField
    var repaymentTotalTerms: TextStyleConfig? = null

    /**
     * 首付手机
     */
    @JvmField
    var btnConfirmPay: BaseStyleConfig? = null

    /**
     * Style for the unusable state of the confirm pay button, kept apart from btnConfirmPay, which
     * has no state of its own.
     */
    @JvmField
    var btnConfirmPayUnable: BaseStyleConfig? = null

    @JvmField
    var tvContactAgent: TextStyleConfig? = null
}
