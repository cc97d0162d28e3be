/*
 * Fills the default day styles for an about-repayment card: a rounded card background, a title,
 * and three rows for my account, add bank card and phone lock. Each row has a leading icon, title
 * text and a trailing icon, and only the my-account row adds a value text.
 */
package com.galviza.jalrevo.credit.bean.style.local.light

import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.bean.style_config.BaseStyleConfig
import com.galviza.jalrevo.core.bean.style_config.CornerRadius
import com.galviza.jalrevo.credit.bean.style.AboutRepaymentInformationStyleConfig

/**
 *Description   默认样式
 */
class AboutRepaymentInformationStyleConfigLocal : AboutRepaymentInformationStyleConfig() {
    init {
        // apply changes the object returned by newBgStyle before it is stored, and all four
        // corners set to 12 round the card evenly.
        aboutRepaymentCardBg = ScreenHelpers.newBgStyle("#FFFFFF").apply {
            cornerRadius = CornerRadius().apply {
                topLeft = 12
                topRight = 12
                bottomLeft = 12
                bottomRight = 12
            }
        }
        aboutRepaymentTitle = ScreenHelpers.newTextStyle("#202046").apply {
            textSize = 14f
        }

        // Every row uses 20 by 20 for its leading icon and 16 by 16 for its trailing one, so edit
        // all three rows together to keep them matching.
        myAccountLeadingIcon = BaseStyleConfig().apply {
            height = 20f
            width = 20f
        }
        myAccountTitle = ScreenHelpers.newTextStyle("#202046",14f)
        // The account value is the only text in this card with a color other than the shared title
        // color.
        myAccountValue = ScreenHelpers.newTextStyle("#6306B2",14f)
        myAccountTrailingIcon = BaseStyleConfig().apply {
            height = 16f
            width = 16f
        }

        addBankCardLeadingIcon = BaseStyleConfig().apply {
            height = 20f
            width = 20f
        }
        addBankCardTitle = ScreenHelpers.newTextStyle("#202046",14f)
        addBankCardTrailingIcon = BaseStyleConfig().apply {
            height = 16f
            width = 16f
        }

        phoneLockLeadingIcon = BaseStyleConfig().apply {
            height = 20f
            width = 20f
        }
        phoneLockTitle = ScreenHelpers.newTextStyle("#202046",14f)
        phoneLockTrailingIcon = BaseStyleConfig().apply {
            height = 16f
            width = 16f
        }
    }
}
