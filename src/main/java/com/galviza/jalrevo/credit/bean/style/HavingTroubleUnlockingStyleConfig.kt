/*
 * Holds nullable style settings for a having-trouble-unlocking section: its background and title,
 * plus text and icon pairs for the about phone lock and about temporary unlock entries.
 */
package com.galviza.jalrevo.credit.bean.style

import com.galviza.jalrevo.core.bean.style_config.BaseStyleConfig
import com.galviza.jalrevo.core.bean.style_config.TextStyleConfig

import kotlin.jvm.JvmField

open class HavingTroubleUnlockingStyleConfig {

    @JvmField
    var troubleUnlockingBg: BaseStyleConfig? = null

    @JvmField
    var troubleUnlockingTitle: TextStyleConfig? = null

    @JvmField
    var aboutPhoneLock: TextStyleConfig? = null

    @JvmField
    var aboutPhoneLockIcon: BaseStyleConfig? = null

    @JvmField
    var aboutTemporaryUnlock: TextStyleConfig? = null

    @JvmField
    var aboutTemporaryUnlockIcon: BaseStyleConfig? = null
}
