/*
 * Carries the theme for an overdue area and paints it onto a given background view and title text
 * view. Either view may be null and is then skipped.
 */
package com.galviza.jalrevo.credit.bean

import app.agreement.LoanAgreementHelper
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.galviza.jalrevo.core.bean.style_config.CornerRadius
import com.galviza.jalrevo.custom_view.utils.hexToColorInt
import app.theme.ColorRes2

class OverdueArea(
    @JvmField
    val height: Float?,
    @JvmField
    val bgColor: String?,
    @JvmField
    val titleFont: TitleFont?,
    @JvmField
    val titleColor: String?,
    @JvmField
    val cornerRadius: CornerRadius?,
    @JvmField
    val button: ProductThemeInfoButton?
) {
    fun applyTheme(bg: View?, tv: TextView?){
        // The background is replaced only when both a corner radius and a non-empty bgColor are
        // configured. Otherwise the view keeps its existing background.
        cornerRadius?.apply {
            if (!bgColor.isNullOrEmpty()){
                bg?.background = LoanAgreementHelper.createButtonBackground(
                    bgColor
                    , cornerRadius
                    , 0
                    , Color.WHITE
                )
            }
        }

        titleFont?.applyTheme(tv)

        // 只有配置了标题颜色时才修改文字颜色
        if (titleColor != null) {
            tv?.apply {
                // The colour string is converted with ppColorTextPrimary as the resource fallback,
                // and black is used if the conversion still yields null.
                setTextColor(
                    titleColor?.hexToColorInt(context,
                        ColorRes2.ppColorTextPrimary) ?: Color.BLACK
                )
            }
        }

    }
}
