/*
 * Carries four nullable integer radii, one for each corner, with no defaults or range checks.
 */
package com.galviza.jalrevo.credit.bean

data class CornerRadius(
    val bottomLeft: Int?,
    val bottomRight: Int?,
    val topLeft: Int?,
    val topRight: Int?,
)
