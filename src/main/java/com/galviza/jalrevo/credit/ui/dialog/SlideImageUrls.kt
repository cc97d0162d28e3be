/*
 * Pairs a light and a dark image URL in a value type with data-class equality.
 */
package com.galviza.jalrevo.credit.ui.dialog

data class SlideImageUrls(val lightUrl: String, val darkUrl: String)
