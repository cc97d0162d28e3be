/*
 * Fills the default day styles for a having-trouble-unlocking card: a background with corners of
 * 12, a title of size 14, and two entries for phone lock and temporary unlock, each with a 16 by
 * 16 icon and text of size 12.
 */
package com.galviza.jalrevo.credit.bean.style.local.light

import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.bean.style_config.BaseStyleConfig
import com.galviza.jalrevo.core.bean.style_config.CornerRadius
import com.galviza.jalrevo.credit.bean.style.HavingTroubleUnlockingStyleConfig

class HavingTroubleUnlockingStyleConfigLocal : HavingTroubleUnlockingStyleConfig() {
    init {
        troubleUnlockingBg = ScreenHelpers.newBgStyle("#ffffff").apply {
            cornerRadius = CornerRadius().apply {
                topLeft = 12
                topRight = 12
                bottomLeft = 12
                bottomRight = 12
            }
        }

        troubleUnlockingTitle = ScreenHelpers.newTextStyle("#202046").apply {
            textSize = 14f
        }

        aboutPhoneLockIcon = BaseStyleConfig().apply {
            height = 16f
            width = 16f
        }
        // Both entry texts share one color and size 12. The first sets its size through apply and
        // the second through the two-argument call, so restyle both together.
        aboutPhoneLock = ScreenHelpers.newTextStyle("#6A35FF").apply {
            textSize = 12f
        }
        aboutTemporaryUnlockIcon = BaseStyleConfig().apply {
            height = 16f
            width = 16f
        }
        aboutTemporaryUnlock = ScreenHelpers.newTextStyle("#6A35FF",12f)
    }
}
