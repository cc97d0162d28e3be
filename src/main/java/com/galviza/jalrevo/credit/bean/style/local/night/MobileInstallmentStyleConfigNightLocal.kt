/*
 * Supplies the night-mode styles for the main mobile installment screen. These cover device info
 * and activation panels, the current outstanding amount, tip banners, an exemption countdown, the
 * repay and temporary-unlock buttons, an expiry timer, and the total, daily, weekly and monthly
 * payment boxes. Several elements come in pairs, a normal form and a Lock or Overdue form, and
 * comparing each pair shows exactly which fields differ. All values are set in init after the base
 * constructor, and every style gets its own CornerRadius instance, so no two styles share mutable
 * state.
 */
package com.galviza.jalrevo.credit.bean.style.local.night

import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.bean.style_config.BaseStyleConfig
import com.galviza.jalrevo.core.bean.style_config.CornerRadius
import com.galviza.jalrevo.core.bean.style_config.TextStyleConfig
import com.galviza.jalrevo.credit.bean.style.MobileInstallmentStyleConfig

class MobileInstallmentStyleConfigNightLocal : MobileInstallmentStyleConfig() {
    init {
        // In night mode the normal and lock device-info backgrounds are identical: #2D2D2D with
        // radius 12. Only the lock activation panel and the lock time text below differ from their
        // normal forms.
        this.deviceInfoBg = ScreenHelpers.newBgStyle("#2D2D2D").apply {
            cornerRadius = CornerRadius().apply {
                topLeft = 12
                topRight = 12
                bottomLeft = 12
                bottomRight = 12
            }
        }

        this.deviceInfoBgLock = ScreenHelpers.newBgStyle("#2D2D2D").apply {
            cornerRadius = CornerRadius().apply {
                topLeft = 12
                topRight = 12
                bottomLeft = 12
                bottomRight = 12
            }
        }

        this.topDividerBg = ScreenHelpers.newBgStyle("#875CFF").apply {
            cornerRadius = CornerRadius().apply {
                topLeft = 12
                topRight = 12
                bottomLeft = 12
                bottomRight = 12
            }
        }

        // The card has square top corners and rounded bottom ones. Every other background in this
        // file rounds all four corners equally.
        this.cardBg = ScreenHelpers.newBgStyle("#1E1E1E").apply {
            cornerRadius = CornerRadius().apply {
                topLeft = 0
                topRight = 0
                bottomLeft = 12
                bottomRight = 12
            }
        }

        this.brand = ScreenHelpers.newTextStyle("#9CA2AA").apply {
            textSize = 10f
        }

        this.mobilePriceLabel = ScreenHelpers.newTextStyle("#9CA2AA").apply {
            textSize = 12f
        }

        // Fill, a 1-wide #3D3653 stroke and radius 12 are set directly on a plain BaseStyleConfig.
        this.deviceActiveBg = BaseStyleConfig().apply {
            bgColor = "#121212"
            strokeColor = "#3D3653"
            strokeWidth = 1
            cornerRadius = CornerRadius().apply {
                topLeft = 12
                topRight = 12
                bottomLeft = 12
                bottomRight = 12
            }
        }
        // The lock form keeps the same stroke width and radius. It swaps to a dark red fill
        // #2F1D21 and a red border #7A3131.
        this.deviceActiveBgLock = BaseStyleConfig().apply {
            bgColor = "#2F1D21"
            strokeColor = "#7A3131"
            strokeWidth = 1
            cornerRadius = CornerRadius().apply {
                topLeft = 12
                topRight = 12
                bottomLeft = 12
                bottomRight = 12
            }
        }
        deviceActiveTitle = ScreenHelpers.newTextStyle("#9CA2AA", 12f)

        deviceActiveIcon = BaseStyleConfig().apply {
            height = 32f
            width = 32f
        }

        deviceActiveTime = ScreenHelpers.newTextStyle("#FFFFFF").apply {
            textSize = 16f
        }

        // The lock form of the activation time is the same white text at 14 instead of 16.
        deviceActiveTimeLock = ScreenHelpers.newTextStyle("#FFFFFF").apply {
            textSize = 14f
        }

        // The refresh icon is 12 by 12, much smaller than the 32 by 32 activation icon.
        this.deviceActiveRefreshIcon = BaseStyleConfig().apply {
            height = 12f
            width = 12f
        }
        currentOutstandingTitle = ScreenHelpers.newTextStyle("#ffffff", 12f)
        // At 36, the outstanding amount is the largest text on this screen, set against a title at
        // 12.
        this.currentOutstandingAmount = ScreenHelpers.newTextStyle("#ffffff").apply {
            textSize = 36f
        }

        // The normal and overdue tips share fill #383531, radius 4 and text size 12. They differ
        // only in text color: amber #E69500 for normal and red #FF0000 for overdue.
        this.phoneInstallmentTips = TextStyleConfig().apply {
            bgColor = "#383531"
            this.cornerRadius = CornerRadius().apply {
                topLeft = 4
                topRight = 4
                bottomLeft = 4
                bottomRight = 4
            }
            textColor = "#E69500"
            textSize = 12f
        }

        this.phoneInstallmentTipsOverdue = TextStyleConfig().apply {
            bgColor = "#383531"
            this.cornerRadius = CornerRadius().apply {
                topLeft = 4
                topRight = 4
                bottomLeft = 4
                bottomRight = 4
            }
            textColor = "#FF0000"
            textSize = 12f
        }

        // The exemption tip, the countdown boxes and the colons all stay in one red family. Texts
        // use pale #FF7B7C and the boxes use a #FE5455 fill.
        this.phoneInstallmentExemptionBg = ScreenHelpers.newBgStyle("#3D2F2F").apply {
            cornerRadius = CornerRadius().apply {
                topLeft = 4
                topRight = 4
                bottomLeft = 4
                bottomRight = 4
            }
        }

        this.phoneInstallmentExemptionTips = ScreenHelpers.newTextStyle("#FF7B7C", 12f)

        // Shared style for the hour, minute and second boxes of the exemption countdown
        fun TextStyleConfig.countdownStyle() {
            bgColor = "#FE5455"
            this.cornerRadius = CornerRadius().apply {
                topLeft = 4
                topRight = 4
                bottomLeft = 4
                bottomRight = 4
            }
            textColor = "#FFFFFF"
            textSize = 10f
        }
        // Each unit gets a fresh TextStyleConfig, so the three boxes share settings but not
        // instances. Changing one at runtime leaves the others alone.
        this.exemptionCountdownHour = TextStyleConfig().apply { countdownStyle() }
        this.exemptionCountdownMinute = TextStyleConfig().apply { countdownStyle() }
        this.exemptionCountdownSecond = TextStyleConfig().apply { countdownStyle() }
        // The two colon styles hold identical values but are separate objects, so each separator
        // can be altered without affecting the other.
        this.exemptionCountdownColon = ScreenHelpers.newTextStyle("#FF7B7C", 10f)
        this.exemptionCountdownColon2 = ScreenHelpers.newTextStyle("#FF7B7C", 10f)

        // The repay and temporary-unlock buttons share height 48, radius 12 and text size 16.
        // Temporary unlock inverts the emphasis with a dark #332161 fill and accent #875CFF text.
        this.btnRepayPrimary = TextStyleConfig().apply {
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

        this.btnTemporaryUnlock = TextStyleConfig().apply {
            height = 48f
            bgColor = "#332161"
            cornerRadius = CornerRadius().apply {
                topRight = 12
                bottomRight = 12
                topLeft = 12
                bottomLeft = 12
            }
            textColor = "#875CFF"
            textSize = 16f
        }

        // The expiry bar has the same 1-wide #3D3653 outline as the activation panel. It sits on
        // the #1E1E1E card color and is fixed at height 48.
        this.expireTimeBg = ScreenHelpers.newBgStyle("#1E1E1E").apply {
            height = 48f
            strokeWidth = 1
            strokeColor = "#3D3653"
            cornerRadius = CornerRadius().apply {
                topRight = 12
                bottomRight = 12
                topLeft = 12
                bottomLeft = 12
            }
        }
        this.expireTimeTitle = ScreenHelpers.newTextStyle("#875CFF", 16f)
        // The minute and second boxes are fixed 20 by 20 squares with a white fill and dark
        // #1E1E1E text, the reverse of the surrounding colors.
        this.expireTimeMinute = TextStyleConfig().apply {
            bgColor = "#ffffff"
            height = 20f
            width = 20f
            cornerRadius = CornerRadius().apply {
                topRight = 4
                bottomRight = 4
                topLeft = 4
                bottomLeft = 4
            }
            textColor = "#1E1E1E"
            textSize = 12f
        }
        this.expireTimeColon = ScreenHelpers.newTextStyle("#ffffff", 12f)
        this.expireTimeSecond = TextStyleConfig().apply {
            bgColor = "#ffffff"
            height = 20f
            width = 20f
            cornerRadius = CornerRadius().apply {
                topRight = 4
                bottomRight = 4
                topLeft = 4
                bottomLeft = 4
            }
            textColor = "#1E1E1E"
            textSize = 12f
        }

        // Only the total box fixes its height at 48. The daily, weekly and monthly boxes below
        // share its #121212 fill and radius 8 but set no height here.
        this.totalOutstandingBg = ScreenHelpers.newBgStyle("#121212").apply {
            height = 48f
            cornerRadius = CornerRadius().apply {
                topLeft = 8
                topRight = 8
                bottomLeft = 8
                bottomRight = 8
            }
        }
        // In all four boxes the title and amount are both white at 14. On the first-pay screen, by
        // contrast, the total amount uses the accent color.
        this.totalOutstandingTitle = ScreenHelpers.newTextStyle("#ffffff", 14f)
        this.totalOutstandingAmount = ScreenHelpers.newTextStyle("#ffffff", 14f)

        this.dailyPaymentBg = ScreenHelpers.newBgStyle("#121212").apply {
            cornerRadius = CornerRadius().apply {
                topLeft = 8
                topRight = 8
                bottomLeft = 8
                bottomRight = 8
            }
        }
        this.dailyPaymentTitle = ScreenHelpers.newTextStyle("#ffffff", 14f)
        this.dailyPaymentAmount = ScreenHelpers.newTextStyle("#ffffff", 14f)

        this.weeklyPaymentBg = ScreenHelpers.newBgStyle("#121212").apply {
            cornerRadius = CornerRadius().apply {
                topLeft = 8
                topRight = 8
                bottomLeft = 8
                bottomRight = 8
            }
        }
        this.weeklyPaymentTitle = ScreenHelpers.newTextStyle("#ffffff", 14f)
        this.weeklyPaymentAmount = ScreenHelpers.newTextStyle("#ffffff", 14f)

        this.monthlyPaymentBg = ScreenHelpers.newBgStyle("#121212").apply {
            cornerRadius = CornerRadius().apply {
                topLeft = 8
                topRight = 8
                bottomLeft = 8
                bottomRight = 8
            }
        }
        this.monthlyPaymentTitle = ScreenHelpers.newTextStyle("#ffffff", 14f)
        this.monthlyPaymentAmount = ScreenHelpers.newTextStyle("#ffffff", 14f)
    }
}
