/*
 * Fills the default day styles for the first-payment screen of a mobile installment. It covers
 * divider, card and device-info backgrounds; brand, price and down-payment texts; an enabled and a
 * disabled confirm button; a contact-agent text; and a total-outstanding box with its term and
 * key/value item texts.
 */
package com.galviza.jalrevo.credit.bean.style.local.light

import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.bean.style_config.CornerRadius
import com.galviza.jalrevo.core.bean.style_config.TextStyleConfig
import com.galviza.jalrevo.credit.bean.style.MobileInstallmentFirstPayStyleConfig

/**
 *Description   默认样式
 */
class MobileInstallmentFirstPayStyleConfigLocal : MobileInstallmentFirstPayStyleConfig() {
    init {
        topDividerBg = ScreenHelpers.newBgStyle("#6A35FF").apply {
            cornerRadius = CornerRadius().apply {
                topLeft = 12
                topRight = 12
                bottomLeft = 12
                bottomRight = 12
            }
        }
        cardBg = ScreenHelpers.newBgStyle("#ffffff")
        // This is the only background here that also fixes a height, 60, alongside its corner
        // radius of 12.
        deviceInfoBg = ScreenHelpers.newBgStyle("#f6f6fa").apply {
            height = 60f
            cornerRadius = CornerRadius().apply {
                topLeft = 12
                topRight = 12
                bottomLeft = 12
                bottomRight = 12
            }
        }
        brand = ScreenHelpers.newTextStyle("#6f7b85").apply {
            textSize = 10f
        }
        mobilePriceLabel = ScreenHelpers.newTextStyle("#6f7b85").apply {
            textSize = 12f
        }
        productAmount = ScreenHelpers.newTextStyle("#202046").apply {
            textSize = 16f
        }
        downPaymentTitle = ScreenHelpers.newTextStyle("#202046",12f)
        downPaymentAmount = ScreenHelpers.newTextStyle("#202046").apply {
            textSize = 26f
        }
        // Set field by field on a TextStyleConfig, combining background fields (height 48,
        // bgColor, corners of 12) with text fields (textColor and size 16).
        btnConfirmPay = TextStyleConfig().apply {
            height = 48f
            bgColor = "#6A35FF"
            cornerRadius = CornerRadius().apply {
                topLeft = 12
                topRight = 12
                bottomLeft = 12
                bottomRight = 12
            }
            textColor = "#ffffff"
            textSize = 16f
        }

        //按钮点击不可点击时
        btnConfirmPayUnable = TextStyleConfig().apply {
            height = 48f
            bgColor = "#DAD0F7"
            cornerRadius = CornerRadius().apply {
                topLeft = 12
                topRight = 12
                bottomLeft = 12
                bottomRight = 12
            }
            textColor = "#ffffff"
            textSize = 16f
        }
        tvContactAgent = ScreenHelpers.newTextStyle("#6A35FF",12f)
        // Its corners are 8, unlike the 12 used by every other rounded style in this file.
        totalOutstandingBg = ScreenHelpers.newBgStyle("#F6F6FA").apply {
            cornerRadius = CornerRadius().apply {
                topLeft = 8
                topRight = 8
                bottomLeft = 8
                bottomRight = 8
            }
        }

        totalOutstandingTitle = ScreenHelpers.newTextStyle("#202046").apply {
            textSize = 14f
        }
        totalOutstandingAmount = ScreenHelpers.newTextStyle("#6A35FF",14f)
        repaymentTotalTerms = ScreenHelpers.newTextStyle("#6f7b85",10f)
        // itemKey and itemValue share size 12 but differ in color, setting labels apart from their
        // values.
        itemKey = ScreenHelpers.newTextStyle("#6f7b85",12f)
        itemValue = ScreenHelpers.newTextStyle("#202046",12f)
    }

}
