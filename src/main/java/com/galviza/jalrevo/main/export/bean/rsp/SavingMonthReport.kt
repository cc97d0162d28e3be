/*
 * Holds a report entry as read-only public fields. Every parameter has a default, so a call may
 * omit any of them, and jumpType then becomes 0.
 */
package com.galviza.jalrevo.main.export.bean.rsp

import kotlin.jvm.JvmField

class SavingMonthReport(
    @JvmField
    val androidJumpUrl: String? = null,
    @JvmField
    val content: String? = null,
    @JvmField
    val contentColor: String? = null,
    @JvmField
    val jumpType: Int = 0,
    @JvmField
    val title: String? = null,
) {
}
