/*
 * Holds the nullable style settings for the mobile installment card. They cover device info with
 * its active time and refresh icon, an expiry countdown, an exemption notice and countdown, and
 * lock-state variants. They also cover total and current outstanding amounts, monthly, weekly and
 * daily payment blocks, and the repay and temporary unlock buttons. All fields are @JvmField and
 * start as null.
 */
package com.galviza.jalrevo.credit.bean.style

import com.galviza.jalrevo.core.bean.style_config.BaseStyleConfig
import com.galviza.jalrevo.core.bean.style_config.TextStyleConfig

import kotlin.jvm.JvmField

/**
 * Shares names such as cardBg, brand and totalOutstandingAmount with
 * MobileInstallmentFirstPayStyleConfig but has no common parent. Its two buttons are typed
 * TextStyleConfig, whereas the first-pay buttons use BaseStyleConfig.
 */
open class MobileInstallmentStyleConfig {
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
    var deviceActiveTitle: TextStyleConfig? = null

    @JvmField
    var deviceActiveIcon: BaseStyleConfig? = null

    @JvmField
    var deviceActiveRefreshIcon: BaseStyleConfig? = null

    @JvmField
    var deviceActiveTime: TextStyleConfig? = null

    @JvmField
    var deviceActiveBg: BaseStyleConfig? = null

    /**
     * The expiry countdown has only minute and second parts and one colon style, while the
     * exemption countdown below adds an hour part and a second colon style.
     */
    @JvmField
    var expireTimeBg: BaseStyleConfig? = null

    @JvmField
    var expireTimeTitle: TextStyleConfig? = null

    @JvmField
    var expireTimeMinute: TextStyleConfig? = null

    @JvmField
    var expireTimeSecond: TextStyleConfig? = null

    @JvmField
    var expireTimeColon: TextStyleConfig? = null

    /**
     * 免除期提示
     */
    @JvmField
    var phoneInstallmentExemptionBg: BaseStyleConfig? = null

    @JvmField
    var phoneInstallmentExemptionTips: TextStyleConfig? = null

    /**
     * 逾期状态背景
     */
    @JvmField
    var deviceInfoBgLock: BaseStyleConfig? = null

    /**
     * Each field ending in Lock is an alternative to the same-named field without the suffix:
     * deviceInfoBg, deviceActiveTime and deviceActiveBg. Keep each pair in step when restyling an
     * element.
     */
    @JvmField
    var deviceActiveTimeLock: TextStyleConfig? = null

    @JvmField
    var exemptionCountdownHour: TextStyleConfig? = null

    @JvmField
    var exemptionCountdownMinute: TextStyleConfig? = null

    @JvmField
    var exemptionCountdownSecond: TextStyleConfig? = null

    /**
     * The exemption countdown keeps two colon styles, Colon and Colon2, matching the two
     * separators that an hour, minute and second display has.
     */
    @JvmField
    var exemptionCountdownColon2: TextStyleConfig? = null

    @JvmField
    var exemptionCountdownColon: TextStyleConfig? = null

    @JvmField
    var deviceActiveBgLock: BaseStyleConfig? = null

    /**
     * The overdue tip text is a separate style from phoneInstallmentTips below, so each needs its
     * own setting.
     */
    @JvmField
    var phoneInstallmentTipsOverdue: TextStyleConfig? = null

    @JvmField
    var phoneInstallmentTips: TextStyleConfig? = null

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
     * The monthly, weekly and daily blocks each take the same three parts: a background, a title
     * and an amount.
     */
    @JvmField
    var monthlyPaymentBg: BaseStyleConfig? = null

    @JvmField
    var monthlyPaymentTitle: TextStyleConfig? = null

    @JvmField
    var monthlyPaymentAmount: TextStyleConfig? = null

    @JvmField
    var weeklyPaymentBg: BaseStyleConfig? = null

    @JvmField
    var weeklyPaymentTitle: TextStyleConfig? = null

    @JvmField
    var weeklyPaymentAmount: TextStyleConfig? = null

    @JvmField
    var dailyPaymentBg: BaseStyleConfig? = null

    @JvmField
    var dailyPaymentTitle: TextStyleConfig? = null

    @JvmField
    var dailyPaymentAmount: TextStyleConfig? = null

    /**
     * 当期待还金额
     */
    @JvmField
    var currentOutstandingTitle: TextStyleConfig? = null

    /**
     * Unlike the three payment blocks, the current outstanding title and amount have no background
     * field of their own.
     */
    @JvmField
    var currentOutstandingAmount: TextStyleConfig? = null

    /**
     * 代还按钮
     */
    @JvmField
    var btnRepayPrimary: TextStyleConfig? = null

    /**
     * 冻结状态 --- 临时解锁按钮
     */
    @JvmField
    var btnTemporaryUnlock: TextStyleConfig? = null
}
