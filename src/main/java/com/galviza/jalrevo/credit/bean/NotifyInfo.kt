/*
 * Holds a notice title with light and dark icon strings, all nullable.
 */
package com.galviza.jalrevo.credit.bean

import kotlin.jvm.JvmField

class NotifyInfo(
    @JvmField val icon: String?,
    @JvmField val iconDark: String?,
    @JvmField val title: String?,
)
