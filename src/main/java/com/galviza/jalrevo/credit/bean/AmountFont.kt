/*
 * Pairs an optional float font size with an optional integer font weight; either may be null.
 */
package com.galviza.jalrevo.credit.bean

data class AmountFont(
    val fontSize: Float?,
    val fontWeight: Int?,
)
