/*
 * Holds optional tag styling: sizes and stroke width in dp, colors, text, font weight, text size
 * and corner radius.
 */
package app.home.card

import com.galviza.jalrevo.core.bean.style_config.CornerRadius

data class TagStyle(
    val widthDp: Int?,
    val heightDp: Int?,
    val bgColor: String?,
    val strokeColor: Int?,
    val strokeWidthDp: Int?,
    val textColor: Int?,
    val textWeight: Int?,
    val text: String?,
    val textSize: Int?,
    val cornerRadius: CornerRadius?,
)
