/*
 * Supplies the night-mode styles for the about-repayment card. It sets a dark rounded card
 * background, a white title and three rows: my account, add bank card and phone lock. Each row
 * pairs a leading icon, a title and a trailing icon. Everything is assigned in init, which runs
 * after the base class constructor, so these values replace whatever the base assigned.
 */
package com.galviza.jalrevo.credit.bean.style.local.night

import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.bean.style_config.BaseStyleConfig
import com.galviza.jalrevo.core.bean.style_config.CornerRadius
import com.galviza.jalrevo.credit.bean.style.AboutRepaymentInformationStyleConfig

class AboutRepaymentInformationStyleConfigNightLocal : AboutRepaymentInformationStyleConfig() {

    init {
        // Each style gets its own fresh CornerRadius with radius 12 on every corner, so this
        // card's radii can change without touching any other style object.
        val cardBg = ScreenHelpers.newBgStyle("#1E1E1E")
        cardBg.cornerRadius = CornerRadius().apply {
            topLeft = 12
            topRight = 12
            bottomLeft = 12
            bottomRight = 12
        }
        aboutRepaymentCardBg = cardBg

        aboutRepaymentTitle = ScreenHelpers.newTextStyle("#FFFFFF").apply {
            textSize = 14f
        }

        // In all three rows the leading icon is 20 by 20 and the trailing icon is 16 by 16.
        // BaseStyleConfig is used here only to carry a size.
        myAccountLeadingIcon = BaseStyleConfig().apply {
            height = 20f
            width = 20f
        }
        myAccountTitle = ScreenHelpers.newTextStyle("#FFFFFF", 14f)
        myAccountValue = ScreenHelpers.newTextStyle("#875CFF", 14f)
        myAccountTrailingIcon = BaseStyleConfig().apply {
            height = 16f
            width = 16f
        }

        addBankCardLeadingIcon = BaseStyleConfig().apply {
            height = 20f
            width = 20f
        }
        addBankCardTitle = ScreenHelpers.newTextStyle("#FFFFFF", 14f)
        addBankCardTrailingIcon = BaseStyleConfig().apply {
            height = 16f
            width = 16f
        }

        phoneLockLeadingIcon = BaseStyleConfig().apply {
            height = 20f
            width = 20f
        }
        phoneLockTitle = ScreenHelpers.newTextStyle("#FFFFFF", 14f)
        phoneLockTrailingIcon = BaseStyleConfig().apply {
            height = 16f
            width = 16f
        }
    }
}
