/*
 * Describes one quota change: a type code, the before and current values as strings, the loan
 * product, and the remaining days, which default to 0.
 */
package com.galviza.jalrevo.credit.bean

import androidx.annotation.Keep

@Keep
data class QuotaChange(
        @JvmField
        val type: Int?,
        @JvmField
        val beforeValue: String?,
        @JvmField
        val curValue: String?,
        @JvmField
        val loanProduct: String?,
        @JvmField
        val remainingDays: Int? = 0,
)
