/*
 * Holds one tip image URL per theme for an operator row; a null URL hides the tip.
 */
package com.galviza.jalrevo.custom_view.input

data class OperatorItemExtraInfo(
    val tipUrl: String? = null,
    val darkTipUrl: String? = null,
)
