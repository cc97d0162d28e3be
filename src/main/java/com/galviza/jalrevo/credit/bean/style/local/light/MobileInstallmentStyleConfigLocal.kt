/*
 * Gives concrete colors, text sizes, heights and corner radii to the style properties this class
 * inherits from MobileInstallmentStyleConfig, all inside one init block, so they are set as soon
 * as an instance is built. Each entry either starts from what a ScreenHelpers factory returns for
 * a color and is then adjusted, or is built from a bare BaseStyleConfig or TextStyleConfig. Every
 * style object and every CornerRadius here is a fresh instance, so changing one entry at run time
 * leaves the others untouched. Nothing is kept beyond the inherited properties, and no order of
 * calls is required.
 */
package com.galviza.jalrevo.credit.bean.style.local.light

import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.bean.style_config.BaseStyleConfig
import com.galviza.jalrevo.core.bean.style_config.CornerRadius
import com.galviza.jalrevo.core.bean.style_config.TextStyleConfig
import com.galviza.jalrevo.credit.bean.style.MobileInstallmentStyleConfig

/**
 * The superclass constructor runs before this init block, so each assignment here replaces
 * whatever value the parent left in that property.
 */
class MobileInstallmentStyleConfigLocal: MobileInstallmentStyleConfig() {
    init {
        //mobile phone device info start
        deviceInfoBg = ScreenHelpers.newBgStyle("#55FFFFFF").apply {
            cornerRadius = CornerRadius().apply {
                topLeft = 12
                topRight = 12
                bottomLeft = 12
                bottomRight = 12
            }
        }
        deviceInfoBgLock = ScreenHelpers.newBgStyle("#55FFFFFF").apply {
            cornerRadius = CornerRadius().apply {
                topLeft = 12
                topRight = 12
                bottomLeft = 12
                bottomRight = 12
            }
        }
        // This color string also appears in btnRepayPrimary's background, btnTemporaryUnlock's
        // text and expireTimeTitle, so all of them must be edited together to keep them matching.
        topDividerBg = ScreenHelpers.newBgStyle("#6A35FF").apply {
            cornerRadius = CornerRadius().apply {
                topLeft = 12
                topRight = 12
                bottomLeft = 12
                bottomRight = 12
            }
        }
        // The top corners are 0 and the bottom corners are 12, so this card has a square top edge
        // and a rounded bottom.
        cardBg = ScreenHelpers.newBgStyle("#ffffff").apply {
            cornerRadius = CornerRadius().apply {
                topLeft = 0
                topRight = 0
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
        // The stroke is 1 wide with a radius of 12; the lock variant below keeps the width and
        // radius and changes only the fill and stroke colors.
        deviceActiveBg = BaseStyleConfig().apply {
            bgColor = "#F6F6FA"
            strokeColor = "#DAD0F7"
            strokeWidth = 1
            cornerRadius = CornerRadius().apply {
                topLeft = 12
                topRight = 12
                bottomLeft = 12
                bottomRight = 12
            }
        }
        deviceActiveBgLock = BaseStyleConfig().apply {
            bgColor = "#FFF0F0"
            strokeColor = "#FFC1C2"
            strokeWidth = 1
            cornerRadius = CornerRadius().apply {
                topLeft = 12
                topRight = 12
                bottomLeft = 12
                bottomRight = 12
            }
        }
        // The size is passed as the second factory argument here, while brand and mobilePriceLabel
        // above set textSize after the factory call instead.
        deviceActiveTitle = ScreenHelpers.newTextStyle("#6f7b85", 12f)
        deviceActiveIcon = BaseStyleConfig().apply {
            height = 32f
            width = 32f
        }
        deviceActiveTime = ScreenHelpers.newTextStyle("#202046").apply {
            textSize = 16f
        }
        // The color and size match deviceActiveTime, but this uses the two-argument factory form.
        deviceActiveTimeLock = ScreenHelpers.newTextStyle("#202046", 16f)
        deviceActiveRefreshIcon = BaseStyleConfig().apply {
            height = 12f
            width = 12f
        }

        // At 36, currentOutstandingAmount has the largest text size in this file.
        currentOutstandingTitle = ScreenHelpers.newTextStyle("#202046", 12f)
        currentOutstandingAmount = ScreenHelpers.newTextStyle("#202046").apply {
            textSize =  36f
        }

        // The normal and overdue tips share a background, a radius of 4 and a size of 12; only
        // textColor differs between them.
        phoneInstallmentTips = TextStyleConfig().apply {
            bgColor = "#fff4e5"
            cornerRadius = CornerRadius().apply {
                topLeft = 4
                topRight = 4
                bottomLeft = 4
                bottomRight = 4
            }
            textColor = "#ff9900"
            textSize = 12f
        }

        phoneInstallmentTipsOverdue = TextStyleConfig().apply {
            bgColor = "#fff4e5"
            cornerRadius = CornerRadius().apply {
                topLeft = 4
                topRight = 4
                bottomLeft = 4
                bottomRight = 4
            }
            textColor = "#FF0000"
            textSize = 12f
        }

        phoneInstallmentExemptionBg = ScreenHelpers.newBgStyle("#FFF0F0").apply {
            cornerRadius = CornerRadius().apply {
                topLeft = 4
                topRight = 4
                bottomLeft = 4
                bottomRight = 4
            }
        }

        phoneInstallmentExemptionTips = ScreenHelpers.newTextStyle("#FE5455", 12f)

        // This local function is visible only inside init. Its reference has the type
        // (TextStyleConfig) -> Unit, which apply accepts in place of a receiver lambda, so each
        // call below passes the new object in as config.
        fun applyExemptionCountdownStyle(config: TextStyleConfig) {
            config.bgColor = "#FE5455"
            config.cornerRadius = CornerRadius().apply {
                topLeft = 4
                topRight = 4
                bottomLeft = 4
                bottomRight = 4
            }
            config.textColor = "#FFFFFF"
            config.textSize = 10f
        }
        // The three cells are distinct objects with equal values, and each gets its own
        // CornerRadius because the function creates a new one on every call.
        exemptionCountdownHour = TextStyleConfig().apply(::applyExemptionCountdownStyle)
        exemptionCountdownMinute = TextStyleConfig().apply(::applyExemptionCountdownStyle)
        exemptionCountdownSecond = TextStyleConfig().apply(::applyExemptionCountdownStyle)

        exemptionCountdownColon = ScreenHelpers.newTextStyle("#FE5455", 10f)
        exemptionCountdownColon2 = ScreenHelpers.newTextStyle("#FE5455", 10f)

        // Both buttons share a height of 48, a radius of 12 and a text size of 16. The primary
        // button's background color is the unlock button's text color.
        btnRepayPrimary = TextStyleConfig().apply {
            height = 48f
            bgColor = "#6A35FF"
            cornerRadius = CornerRadius().apply {
                topRight = 12
                bottomRight = 12
                topLeft = 12
                bottomLeft = 12
            }
            textColor = "#ffffff"
            textSize = 16f
        }

        btnTemporaryUnlock = TextStyleConfig().apply {
            height = 48f
            bgColor = "#F0ECFC"
            cornerRadius = CornerRadius().apply {
                topRight = 12
                bottomRight = 12
                topLeft = 12
                bottomLeft = 12
            }
            textColor = "#6A35FF"
            textSize = 16f
        }

        // The height of 48 matches the two buttons, and the stroke color and width match
        // deviceActiveBg.
        expireTimeBg = BaseStyleConfig().apply {
            height = 48f
            bgColor = "#ffffff"
            strokeWidth = 1
            strokeColor = "#DAD0F7"
            cornerRadius = CornerRadius().apply {
                topRight = 12
                bottomRight = 12
                topLeft = 12
                bottomLeft = 12
            }
        }
        expireTimeTitle = ScreenHelpers.newTextStyle("#6A35FF", 16f)
        // The minute and second cells are identical 20 by 20 boxes with a radius of 4, and
        // expireTimeColon uses the cells' background color as its text color.
        expireTimeMinute = TextStyleConfig().apply {
            bgColor = "#202046"
            height = 20f
            width = 20f
            cornerRadius = CornerRadius().apply {
                topRight = 4
                bottomRight = 4
                topLeft = 4
                bottomLeft = 4
            }
            textColor = "#ffffff"
            textSize = 12f
        }
        expireTimeColon = ScreenHelpers.newTextStyle("#202046", 12f)
        expireTimeSecond = TextStyleConfig().apply {
            bgColor = "#202046"
            height = 20f
            width = 20f
            cornerRadius = CornerRadius().apply {
                topRight = 4
                bottomRight = 4
                topLeft = 4
                bottomLeft = 4
            }
            textColor = "#ffffff"
            textSize = 12f
        }

        // Only this row background has a height set, at 48. The daily, weekly and monthly
        // backgrounds below come from newBgStyle with only their corners changed here.
        totalOutstandingBg = BaseStyleConfig().apply {
            height = 48f
            bgColor = "#F6F6FA"
            cornerRadius = CornerRadius().apply {
                topLeft = 8
                topRight = 8
                bottomLeft = 8
                bottomRight = 8
            }
        }

        // Each row below, total, daily, weekly and monthly, gives its title and amount the same
        // color and a size of 14.
        totalOutstandingTitle = ScreenHelpers.newTextStyle("#202046").apply {
            textSize = 14f
        }
        totalOutstandingAmount = ScreenHelpers.newTextStyle("#202046").apply {
            textSize = 14f
        }

        dailyPaymentBg = ScreenHelpers.newBgStyle("#F6F6FA").apply {
            cornerRadius = CornerRadius().apply {
                topLeft = 8
                topRight = 8
                bottomLeft = 8
                bottomRight = 8
            }
        }
        dailyPaymentTitle = ScreenHelpers.newTextStyle("#202046").apply {
            textSize = 14f
        }

        dailyPaymentAmount = ScreenHelpers.newTextStyle("#202046").apply {
            textSize = 14f
        }

        weeklyPaymentBg = ScreenHelpers.newBgStyle("#F6F6FA").apply {
            cornerRadius = CornerRadius().apply {
                topLeft = 8
                topRight = 8
                bottomLeft = 8
                bottomRight = 8
            }
        }
        weeklyPaymentTitle = ScreenHelpers.newTextStyle("#202046").apply {
            textSize = 14f
        }
        weeklyPaymentAmount = ScreenHelpers.newTextStyle("#202046").apply {
            textSize = 14f
        }

        monthlyPaymentBg = ScreenHelpers.newBgStyle("#F6F6FA").apply {
            cornerRadius = CornerRadius().apply {
                topLeft = 8
                topRight = 8
                bottomLeft = 8
                bottomRight = 8
            }
        }
        monthlyPaymentTitle = ScreenHelpers.newTextStyle("#202046").apply {
            textSize = 14f
        }
        monthlyPaymentAmount = ScreenHelpers.newTextStyle("#202046").apply {
            textSize = 14f
        }
    }
}
