/*
 * Pairs a display text with an icon. Both start null and are set by assignment.
 */
package com.galviza.jalrevo.main.export.bean.rsp

import kotlin.jvm.JvmField

class RewardDisplay {
    @JvmField
    var displayText: String? = null

    @JvmField
    var icon: String? = null
}
