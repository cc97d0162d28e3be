/*
 * Describes a button's configured styling and applies its background, text color and font to a
 * TextView.
 */
package com.galviza.jalrevo.credit.bean

import com.galviza.jalrevo.core.bean.style_config.CornerRadius
import com.galviza.jalrevo.custom_view.utils.hexToColorInt
import app.drawable.createStateDrawable
import app.theme.ColorRes2 as ThemeAttrs

import android.graphics.Color
import android.text.TextUtils
import android.widget.TextView

import kotlin.jvm.JvmField

class Button(
    @JvmField
    val bgColor: List<String>?,
    @JvmField
    val cornerRadius: CornerRadius?,
    @JvmField
    val height: Int?,
    @JvmField
    val size: Size?,
    @JvmField
    val titleColor: String?,
    @JvmField
    val titleFont: TitleFont?
) {

    /**
     * Each part is applied only when its data is present, so a missing field leaves the view's
     * current styling as it is. A null view turns every step into a no-op.
     */
    fun applyTheme(tv: TextView?) {
        // A background is built only when a corner radius and at least one color are both present.
        if (cornerRadius != null) {
            if (bgColor != null && bgColor.isNotEmpty()) {
                // The tint list is cleared first so that a theme tint does not recolor the new
                // state drawable.
                tv?.backgroundTintList = null
                tv?.background = createStateDrawable(bgColor, cornerRadius, 0, Color.WHITE)
            }
        }
        if (!TextUtils.isEmpty(titleColor)) {
            tv?.setTextColor(
                titleColor?.hexToColorInt(
                    tv.context,
                    ThemeAttrs.ppColorTextPrimary
                ) ?: Color.BLACK
            )
        }
        titleFont?.applyTheme(tv)
    }
}
