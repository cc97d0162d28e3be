/*
 * Holds one nullable integer flag that defaults to -1.
 */
package com.galviza.jalrevo.credit.bean

import kotlin.jvm.JvmField

class AppCommonConfig(
    @JvmField
    val openAccountResultRNFlag: Int? = -1
)
