/*
 * Describes a coupon's configured styling and applies its background and text theme to views. The
 * button field carries nested button styling.
 */
package com.galviza.jalrevo.credit.bean

import com.galviza.jalrevo.core.bean.style_config.CornerRadius
import com.galviza.jalrevo.custom_view.utils.hexToColorInt
import app.agreement.LoanAgreementHelper.createButtonBackground
import app.theme.ColorRes2 as ThemeAttrs

import android.graphics.Color
import android.view.View
import android.widget.TextView

import kotlin.jvm.JvmField

/**
# @Description: 优惠券的信息
 */
class CouponThemeInfo(
    @JvmField
    val remark: String?,
    @JvmField
    val height: Int?,
    @JvmField
    val bgColor: String?,
    @JvmField
    val bgImage: String?,
    @JvmField
    val cornerRadius: CornerRadius?,
    @JvmField
    val titleColor: String?,
    @JvmField
    val titleFont: TitleFont?,
    @JvmField
    val button: ProductThemeInfoButton?
) {

    /**
     * Only cornerRadius is required here. A null bgColor is passed to createButtonBackground as an
     * empty string, and bgImage is not used.
     */
    fun applyBackground(view: View?) {
        if (cornerRadius == null) {
            return
        }
        view?.background = createButtonBackground(
            bgColor ?: "",
            cornerRadius, 0, Color.WHITE
        )
    }

    /**
     * The font is applied before the color, and the color is applied only when titleColor is
     * non-null. A null view skips both.
     */
    fun applyTextTheme(tv:TextView?){
        titleFont?.applyTheme(tv)
        titleColor?.let {
            tv?.setTextColor(it.hexToColorInt(tv.context, ThemeAttrs.ppColorTextPrimary))
        }
    }
}
