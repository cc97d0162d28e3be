/*
 * Holds the style settings for an about-repayment card: a background and title, then phone lock,
 * my account and add bank card rows, each made of a leading icon, a title and a trailing icon.
 * Every field starts as null, which means no style was supplied for that element. @JvmField makes
 * each one a plain public field that Java reads and writes directly, with no getter or setter.
 */
package com.galviza.jalrevo.credit.bean.style

import com.galviza.jalrevo.core.bean.style_config.BaseStyleConfig
import com.galviza.jalrevo.core.bean.style_config.TextStyleConfig

import kotlin.jvm.JvmField

/**
 * Declared open, so it can be subclassed, and subclasses inherit these fields as they are.
 */
open class AboutRepaymentInformationStyleConfig {
    /**
     * 背景
     */
    @JvmField
    var aboutRepaymentCardBg: BaseStyleConfig? = null
    /**
     * 标题
     */
    @JvmField
    var aboutRepaymentTitle: TextStyleConfig? = null
    /**
     * 默认铃铛icon
     */
    @JvmField
    var phoneLockLeadingIcon: BaseStyleConfig? = null
    /**
     * 标题
     */
    @JvmField
    var phoneLockTitle: TextStyleConfig? = null
    /**
     * 默认icon
     */
    @JvmField
    var phoneLockTrailingIcon: BaseStyleConfig? = null

    /**
     * Starts the my-account row, which, unlike the other two rows, also has a value text style.
     */
    @JvmField
    var myAccountLeadingIcon: BaseStyleConfig? = null

    /**
     * 标题
     */
    @JvmField
    var myAccountTitle: TextStyleConfig? = null

    @JvmField
    var myAccountValue: TextStyleConfig? = null

    @JvmField
    var myAccountTrailingIcon: BaseStyleConfig? = null

    @JvmField
    var addBankCardLeadingIcon: BaseStyleConfig? = null

    /**
     * 标题
     */
    @JvmField
    var addBankCardTitle: TextStyleConfig? = null

    @JvmField
    var addBankCardTrailingIcon: BaseStyleConfig? = null
}
