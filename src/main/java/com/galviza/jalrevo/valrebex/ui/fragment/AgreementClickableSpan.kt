/*
 * Styles and handles taps on agreement links in the cash box introduction text, with the
 * constructor type choosing which document opens. Type 0 opens the cash box terms page in a titled
 * web view, type 1 opens the privacy policy route through the common URL opener, and every other
 * value opens the auto-transfer terms. The fragment supplies the title string and the color
 * context, so it must be attached when the span is drawn or tapped.
 */
package com.galviza.jalrevo.valrebex.ui.fragment

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.drawee.AppUtils2 as AppUtils
import app.util.AppCommonUtils
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.custom_view.ColorIds
import app.resources.ColorRes2 as ColorRes
import app.resources.StringIds as StringRes

class AgreementClickableSpan(private val fragment: CashBoxIntroductionFragment, private val type: Int) : ClickableSpan() {
    override fun onClick(v: View) {
        when (this.type) {
            0 -> {
                AppUtils.openWebViewWithTitle(
                    AppConfig.getH5Url("/h5/conditions/ng/cashBox"),
                    fragment.getString(StringRes.mm_terms_and_conditions)
                )
            }
            1 -> {
                AppCommonUtils.openUrl("/#/protocol/partner/agreement?version=BMFB-Privacy-Policy&title=Privacy%20Policy&ignoreRouter")
            }
            else -> {
                AppUtils.openWebViewWithTitle(AppConfig.getH5Url("/h5/conditions/ng/auto-transfer"), fragment.getString(StringRes.mm_terms_and_conditions))
            }
        }
    }

    /**
     * Every branch applies the same styling: a fixed link color, the purple text color from
     * resources and no underline. requireContext throws if the fragment has been detached.
     */
    override fun updateDrawState(ds: TextPaint) {
        when (this.type) {
            0 -> {
                ds.linkColor = ColorIds.cv_text_color_white
                ds.color = ContextCompat.getColor(fragment.requireContext(), ColorRes.mm_color_6306b2)
                ds.isUnderlineText = false
            }
            1 -> {
                ds.linkColor = ColorIds.cv_text_color_white
                ds.color = ContextCompat.getColor(fragment.requireContext(), ColorRes.mm_color_6306b2)
                ds.isUnderlineText = false
            }
            else -> {
                ds.linkColor = ColorIds.cv_text_color_white
                ds.color = ContextCompat.getColor(fragment.requireContext(), ColorRes.mm_color_6306b2)
                ds.isUnderlineText = false
            }
        }
    }
}
