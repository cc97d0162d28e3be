/*
 * Same shape as AmountFont: a nullable float size and a nullable integer weight.
 */
package com.galviza.jalrevo.credit.bean

data class ExtraTitleFont(
    val fontSize: Float?,
    val fontWeight: Int?,
)
