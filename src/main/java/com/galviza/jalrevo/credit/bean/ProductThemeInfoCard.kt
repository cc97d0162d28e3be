/*
 * Describes a product card's look and sets a view's background from it, preferring an image over a
 * plain color.
 */
package com.galviza.jalrevo.credit.bean

import android.graphics.Color
import android.text.TextUtils
import android.view.View

import com.galviza.jalrevo.core.bean.style_config.CornerRadius

import app.agreement.LoanAgreementHelper
import app.util.CommonUtils

import kotlin.jvm.JvmField

class ProductThemeInfoCard(
    @JvmField val remark: String?,
    @JvmField val bgColor: String?,
    @JvmField val bgImage: String?,
    @JvmField val coinImage: String?,
    @JvmField val mainColor: String?,
    @JvmField val cornerRadius: CornerRadius?,
    @JvmField val height: Int?,
    @JvmField val iconSize: IconSize?
) {

    fun applyBackground(view: View?) {
        // An image wins; the color is used only when no image is given, and then only if a corner
        // radius exists, or else the background is left untouched.
        if (!TextUtils.isEmpty(bgImage)) {
            CommonUtils.loadImageIntoView(view, bgImage)
        } else if (!bgColor.isNullOrEmpty()) {
            cornerRadius?.let {
                view?.background = LoanAgreementHelper.createButtonBackground(
                    bgColor,
                    it,
                    Color.TRANSPARENT,
                    Color.WHITE
                )
            }
        }
    }
}
