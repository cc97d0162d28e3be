/*
 * Supplies the night-mode styles for the having-trouble-unlocking card. It sets a rounded dark
 * background, a white title at 14 and two links. Each link is a 16 by 16 icon followed by #875CFF
 * text at 12, assigned in init after the base constructor.
 */
package com.galviza.jalrevo.credit.bean.style.local.night

import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.bean.style_config.BaseStyleConfig
import com.galviza.jalrevo.core.bean.style_config.CornerRadius
import com.galviza.jalrevo.credit.bean.style.HavingTroubleUnlockingStyleConfig

class HavingTroubleUnlockingStyleConfigNightLocal : HavingTroubleUnlockingStyleConfig() {

    init {
        val troubleUnlockingBg = ScreenHelpers.newBgStyle("#1E1E1E")
        troubleUnlockingBg.cornerRadius = CornerRadius().apply {
            topLeft = 12
            topRight = 12
            bottomLeft = 12
            bottomRight = 12
        }
        // Here this. separates the inherited properties from the local vals of the same name that
        // are used to build them.
        this.troubleUnlockingBg = troubleUnlockingBg

        val troubleUnlockingTitle = ScreenHelpers.newTextStyle("#ffffff")
        troubleUnlockingTitle.textSize = 14f
        this.troubleUnlockingTitle = troubleUnlockingTitle

        this.aboutPhoneLockIcon = BaseStyleConfig().apply {
            height = 16f
            width = 16f
        }

        // The phone-lock text is created and then sized in two steps. The temporary-unlock text
        // below gets the same color and size in a single call.
        val phoneLock = ScreenHelpers.newTextStyle("#875CFF")
        phoneLock.textSize = 12f
        this.aboutPhoneLock = phoneLock

        this.aboutTemporaryUnlockIcon = BaseStyleConfig().apply {
            height = 16f
            width = 16f
        }

        this.aboutTemporaryUnlock = ScreenHelpers.newTextStyle("#875CFF", 12f)
    }
}
