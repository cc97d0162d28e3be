/*
 * Describes a card's configured background and applies it to a view.
 */
package com.galviza.jalrevo.credit.bean

import app.agreement.LoanAgreementHelper.createButtonBackground
import app.util.CommonUtils

import android.graphics.Color
import android.text.TextUtils
import android.view.View

import com.galviza.jalrevo.core.bean.style_config.CornerRadius

import kotlin.jvm.JvmField

class Card(
    @JvmField
    val bgColor: String?,
    @JvmField
    val bgImage: String?,
    @JvmField
    val cornerRadius: CornerRadius?,
    @JvmField
    val height: Int?
) {

    /**
     * An image takes precedence: when bgImage is non-empty it is loaded, and bgColor and
     * cornerRadius are ignored. Otherwise a rounded color background is set only when cornerRadius
     * is present and bgColor is non-null and non-empty. Any missing piece leaves the view
     * unchanged.
     */
    fun applyBackground(view: View?) {
        if (!TextUtils.isEmpty(bgImage)) {
            CommonUtils.loadImageIntoView(view, bgImage)
        } else {
            if (cornerRadius == null) {
                return
            }
            bgColor?.let {
                if (it.isEmpty()) {
                    return
                }
                view?.let { v ->
                    v.background = createButtonBackground(
                        it,
                        cornerRadius, 0, Color.WHITE
                    )
                }
            }
        }
    }
}
