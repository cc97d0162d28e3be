/*
 * Holds a font size, style and color and applies them to a TextView. Each setting that is null is
 * skipped, and a null view makes every step a no-op.
 */
package com.galviza.jalrevo.credit.bean

import android.util.TypedValue
import android.widget.TextView

import com.galviza.jalrevo.custom_view.utils.hexToColorInt

import app.theme.ColorRes2 as ThemeAttrs

class TitleFont(
    @JvmField
    val fontSize: Float?,//字体大小(dp)
    @JvmField
    val fontWeight: Int?,//字体样式，作为 setTypeface 的 style 使用
    @JvmField
    val fontColor: String? //字体颜色
) {
    /**
     * 应用字体样式
     * @param tv 需要应用样式的TextView
     */
    fun applyTheme(tv: TextView?) {
        fontSize?.let {
            // The size is read in dp, so a fontSize of 14f gives 14 dp scaled by the display
            // density.
            tv?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, it)
        }
        //直接使用tv.typeface 的字体
        fontWeight?.let {
            // Passing the current typeface keeps its family and changes only the style, so
            // fontWeight must be a Typeface style value such as 1 for bold.
            tv?.setTypeface(tv.typeface, it)
        }
        fontColor?.let {
            // The hex string is turned into a color int by hexToColorInt, with the primary text
            // theme attribute passed as its second argument.
            tv?.setTextColor(it.hexToColorInt(tv.context, ThemeAttrs.ppColorTextPrimary))
        }
    }
}
