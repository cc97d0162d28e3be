/*
 * Holds three Long saving totals, each defaulting to zero when omitted.
 */
package com.galviza.jalrevo.valrebex.bean

data class SavingStatBean(
    val totalSavingBalance: Long = 0L,
    val onHold: Long = 0L,
    val maturedEarning: Long = 0L,
)
