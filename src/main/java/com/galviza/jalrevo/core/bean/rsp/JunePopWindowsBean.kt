/*
 * Holds one pop-up's text, icon, button label and link, plus an integer pop type.
 */
package com.galviza.jalrevo.core.bean.rsp

import kotlin.jvm.JvmField

class JunePopWindowsBean(
    @JvmField var title: String?,
    @JvmField var content: String?,
    @JvmField var icon: String?,
    @JvmField var button: String?,
    @JvmField var buttonUrl: String?,
    @JvmField var popType: Int
)
