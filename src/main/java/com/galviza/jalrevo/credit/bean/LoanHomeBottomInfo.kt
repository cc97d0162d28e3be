/*
 * Plain holder for a logo, its dark variant and text content.
 */
package com.galviza.jalrevo.credit.bean

import kotlin.jvm.JvmField

class LoanHomeBottomInfo(
    @JvmField val logo: String?,
    @JvmField val content: String?,
    @JvmField val logoDark: String?,
)
