/*
 * Styles a TextView from nullable style fields: a rounded, bordered background, the title font and
 * the text color. applyTheme uses bgColor and borderColor. applyTheme2 prefers bgColor2 and
 * borderColor2 and falls back to the primary values when they are empty. Both build the background
 * only when cornerRadius is set, and then apply titleFont and titleColor regardless.
 */
package com.galviza.jalrevo.credit.bean

import android.graphics.Color
import android.text.TextUtils
import android.widget.TextView
import com.galviza.jalrevo.core.bean.style_config.CornerRadius
import com.galviza.jalrevo.custom_view.utils.hexToColorInt
import com.blankj.utilcode.util.SizeUtils
import app.theme.ColorRes2
import app.agreement.LoanAgreementHelper.createButtonBackground
import app.agreement.LoanAgreementHelper.getHexColor

class ExtraTagArea(
    @JvmField val height: Float?,
    @JvmField val cornerRadius: CornerRadius?,
    @JvmField val titleColor: String?,
    @JvmField val titleFont: TitleFont?,
    @JvmField val borderWidth: Int?,
    @JvmField val borderColor: String?,
    @JvmField val bgColor: String?,
    @JvmField val bgColor2: String?,
    @JvmField val borderColor2: String?,
) {
    /**
     * The background is skipped when cornerRadius or tv is null. A null or empty bgColor becomes
     * an empty string, and borderWidth is converted from dp to px, with null treated as 0.
     */
    fun applyTheme(tv: TextView?) {
        if (cornerRadius != null && tv != null) {
            tv.background =
                createButtonBackground(
                    if (TextUtils.isEmpty(bgColor)) "" else {
                        bgColor!!
                    },
                    cornerRadius, SizeUtils.dp2px(borderWidth?.toFloat() ?: 0f),
                    getHexColor(
                        tv.context,
                        borderColor
                    )
                )
        }
        titleFont?.applyTheme(tv)
        if (titleColor != null && tv != null) {
            // hexToColorInt receives the primary text color resource as its fallback argument, and
            // Color.BLACK is used if it returns null.
            tv.setTextColor(titleColor?.hexToColorInt(tv.context, ColorRes2.ppColorTextPrimary) ?: Color.BLACK)
        }
    }

    fun applyTheme2(tv: TextView?) {
        if (cornerRadius != null) {

            // For example, an empty bgColor2 with bgColor "#FFFFFF" gives "#FFFFFF", and if both
            // are empty the result is an empty string.
            val bgColor2 = if (!TextUtils.isEmpty(bgColor2)) {
                bgColor2!!
            } else {
                if (!TextUtils.isEmpty(bgColor)) {
                    bgColor!!
                } else {
                    ""
                }
            }
            val borderColor2 = if (!TextUtils.isEmpty(borderColor2)) borderColor2 else {
                borderColor
            }
            if (tv != null) {
                tv.background = createButtonBackground(
                    bgColor2,
                    cornerRadius,
                    SizeUtils.dp2px(borderWidth?.toFloat() ?: 0f),
                    getHexColor(tv.context, borderColor2)
                )
            }
        }
        titleFont?.applyTheme(tv)
        if (titleColor != null && tv != null) {
            tv.setTextColor(titleColor?.hexToColorInt(tv.context, ColorRes2.ppColorTextPrimary) ?: Color.BLACK)
        }
    }
}
