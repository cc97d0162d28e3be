package com.galviza.jalrevo.core.util

import java.math.BigDecimal

object BigDecimalUtil {

    /** Text with optional grouping commas to a BigDecimal; null or blank text gives zero. */
    @JvmStatic
    fun toBigDecimal(text: String?): BigDecimal {
        val value = text?.replace(",", "")?.trim()
        if (value.isNullOrEmpty()) return BigDecimal.ZERO
        return BigDecimal(value)
    }
}
