/*
 * Supplies the night-mode styles for the first-payment screen of a mobile installment. These cover
 * the card and device backgrounds, the product and down-payment texts, a confirm button in enabled
 * and disabled forms, a total-outstanding box and key/value rows. Surfaces are layered by shade:
 * #121212 insets sit on a #1E1E1E card, and #875CFF is the accent for the divider, the amounts and
 * the active button. All values are set in init after the base constructor, so they replace
 * whatever it assigned.
 */
package com.galviza.jalrevo.credit.bean.style.local.night

import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.bean.style_config.CornerRadius
import com.galviza.jalrevo.core.bean.style_config.TextStyleConfig
import com.galviza.jalrevo.credit.bean.style.MobileInstallmentFirstPayStyleConfig

class MobileInstallmentFirstPayStyleConfigNightLocal : MobileInstallmentFirstPayStyleConfig() {

    init {
        val topDividerBg = ScreenHelpers.newBgStyle("#875CFF")
        topDividerBg.cornerRadius = CornerRadius().apply {
            topLeft = 12
            topRight = 12
            bottomLeft = 12
            bottomRight = 12
        }
        this.topDividerBg = topDividerBg

        // Unlike the divider and device box around it, the card background gets no corner radius
        // here. Its corners are whatever newBgStyle leaves on the object.
        this.cardBg = ScreenHelpers.newBgStyle("#1E1E1E")

        val deviceInfoBg = ScreenHelpers.newBgStyle("#121212")
        deviceInfoBg.cornerRadius = CornerRadius().apply {
            topLeft = 12
            topRight = 12
            bottomLeft = 12
            bottomRight = 12
        }
        this.deviceInfoBg = deviceInfoBg

        this.brand = ScreenHelpers.newTextStyle("#9CA2AA").apply {
            textSize = 10f
        }

        this.mobilePriceLabel = ScreenHelpers.newTextStyle("#9CA2AA").apply {
            textSize = 12f
        }

        this.productAmount = ScreenHelpers.newTextStyle("#FFFFFF").apply {
            textSize = 16f
        }

        this.downPaymentTitle = ScreenHelpers.newTextStyle("#ffffff", 12f)
        this.downPaymentAmount = ScreenHelpers.newTextStyle("#ffffff").apply {
            textSize = 26f
        }

        // The confirm button is a single TextStyleConfig that carries height, fill, radius and
        // text together. The disabled variant below matches it in every field except bgColor,
        // which drops from the accent #875CFF to the muted #3D3653.
        btnConfirmPay = TextStyleConfig().apply {
            height = 48f
            bgColor = "#875CFF"
            cornerRadius = CornerRadius().apply {
                topRight = 12
                bottomRight = 12
                topLeft = 12
                bottomLeft = 12
            }
            textColor = "#ffffff"
            textSize = 16f
        }

        btnConfirmPayUnable = TextStyleConfig().apply {
            height = 48f
            bgColor = "#3D3653"
            cornerRadius = CornerRadius().apply {
                topRight = 12
                bottomRight = 12
                topLeft = 12
                bottomLeft = 12
            }
            textColor = "#ffffff"
            textSize = 16f
        }

        this.tvContactAgent = ScreenHelpers.newTextStyle("#875cff", 12f)

        // The outstanding-total box uses radius 8, which is smaller than the 12 used on the cards
        // and buttons above it.
        this.totalOutstandingBg = ScreenHelpers.newBgStyle("#121212").apply {
            cornerRadius = CornerRadius().apply {
                topLeft = 8
                topRight = 8
                bottomLeft = 8
                bottomRight = 8
            }
        }
        this.totalOutstandingTitle = ScreenHelpers.newTextStyle("#ffffff").apply {
            textSize = 14f
        }
        this.totalOutstandingAmount = ScreenHelpers.newTextStyle("#875CFF", 14f)

        // Row keys are grey #9CA2AA and values are white, both at 12, so in each key/value pair
        // the value stands out against its key.
        this.repaymentTotalTerms = ScreenHelpers.newTextStyle("#9CA2AA", 10f)
        this.itemKey = ScreenHelpers.newTextStyle("#9CA2AA", 12f)
        this.itemValue = ScreenHelpers.newTextStyle("#ffffff", 12f)
    }
}
