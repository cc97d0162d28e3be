/*
 * Pairs nullable dark and light theme objects.
 */
package com.galviza.jalrevo.credit.bean

import kotlin.jvm.JvmField

class LoanHomeThemeInfo(
    @JvmField val dark: Dark?,
    @JvmField val light: Light?,
)
