package com.galviza.jalrevo.credit.bean.style.local.night

import com.horcrux.svg.c0_2
import com.galviza.jalrevo.core.bean.style_config.CornerRadius
import com.galviza.jalrevo.core.bean.style_config.TextStyleConfig
import com.galviza.jalrevo.credit.bean.style.MobileInstallmentFirstPayStyleConfig

class MobileInstallmentFirstPayStyleConfigNightLocal : MobileInstallmentFirstPayStyleConfig() {

    /**
     * Runs after the MobileInstallmentFirstPayStyleConfig constructor, so these values override
     * its defaults.
     */
    init {
        val topDividerBg = c0_2.f("#875CFF")
        topDividerBg.cornerRadius = CornerRadius().apply {
            topLeft = 12
            topRight = 12
            bottomLeft = 12
            bottomRight = 12
        }
        // The explicit this is needed because the local val topDividerBg shadows the property of
        // the same name.
        this.topDividerBg = topDividerBg

        // Unlike the other backgrounds in this class, no corner radius is set on cardBg.
        this.cardBg = c0_2.f("#1E1E1E")

        val deviceInfoBg = c0_2.f("#121212")
        deviceInfoBg.cornerRadius = CornerRadius().apply {
            topLeft = 12
            topRight = 12
            bottomLeft = 12
            bottomRight = 12
        }
        this.deviceInfoBg = deviceInfoBg

        this.brand = c0_2.g("#9CA2AA").apply {
            textSize = 10f
        }

        this.mobilePriceLabel = c0_2.g("#9CA2AA").apply {
            textSize = 12f
        }

        this.productAmount = c0_2.g("#FFFFFF").apply {
            textSize = 16f
        }

        this.downPaymentTitle = c0_2.h("#ffffff", 12f)
        this.downPaymentAmount = c0_2.g("#ffffff").apply {
            textSize = 26f
        }

        // btnConfirmPay and btnConfirmPayUnable differ only in bgColor. Switching between them
        // changes only the colour, as long as height, radius and text stay the same.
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

        this.tvContactAgent = c0_2.h("#875cff", 12f)

        // Radius 8 here, against 12 on the outer cards.
        this.totalOutstandingBg = c0_2.f("#121212").apply {
            cornerRadius = CornerRadius().apply {
                topLeft = 8
                topRight = 8
                bottomLeft = 8
                bottomRight = 8
            }
        }
        this.totalOutstandingTitle = c0_2.g("#ffffff").apply {
            textSize = 14f
        }
        this.totalOutstandingAmount = c0_2.h("#875CFF", 14f)

        this.repaymentTotalTerms = c0_2.h("#9CA2AA", 10f)
        this.itemKey = c0_2.h("#9CA2AA", 12f)
        this.itemValue = c0_2.h("#ffffff", 12f)
    }
}
