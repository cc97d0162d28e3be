/*
 * Carries a product button's look and paints it onto a TextView in three steps: background from
 * the color list and corner radius, then text color, then font.
 */
package com.galviza.jalrevo.credit.bean

import android.graphics.Color
import android.text.TextUtils
import android.widget.TextView

import com.galviza.jalrevo.core.bean.style_config.CornerRadius
import com.galviza.jalrevo.custom_view.utils.hexToColorInt

import app.agreement.LoanAgreementHelper
import app.theme.ColorRes2

import kotlin.jvm.JvmField

class ProductThemeInfoButton(
    @JvmField val remark: String?,
    @JvmField val bgColor: List<String>?,
    @JvmField val cornerRadius: CornerRadius?,
    @JvmField val height: Int?,
    @JvmField val titleColor: String?,
    @JvmField val titleFont: TitleFont?,
    @JvmField val size: IconSize?
) {

    fun applyTheme(tv: TextView?) {
        // The background is replaced only when both a corner radius and a non-empty color list are
        // present; otherwise the view keeps its current background.
        cornerRadius?.let { corner ->
            bgColor?.let { color ->
                if (color.isNotEmpty()) {
                    // The tint is cleared first so it does not recolor the state drawable set
                    // next.
                    tv?.backgroundTintList = null
                    tv?.background = LoanAgreementHelper.createStateDrawable(
                        bgColor,
                        corner,
                        Color.TRANSPARENT,
                        Color.WHITE
                    )
                }
            }
        }
        if (!TextUtils.isEmpty(titleColor)) {
            // Black is used only when the conversion returns null.
            tv?.setTextColor(
                titleColor?.hexToColorInt(
                    tv.context,
                    ColorRes2.ppColorTextPrimary
                ) ?: Color.BLACK
            )
        }

        titleFont?.applyTheme(tv)
    }
}
