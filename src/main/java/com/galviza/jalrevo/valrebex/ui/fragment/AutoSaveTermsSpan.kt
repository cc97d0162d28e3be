/*
 * Clickable span for text inside CashBoxAutoSaveFragment, where the action code decides what a tap
 * does. Code 1 opens the auto-transfer terms in a titled web view, and every other code ignores
 * the tap. Styling reads a color through the fragment's context, so the span should only be drawn
 * while that fragment is attached.
 */
package com.galviza.jalrevo.valrebex.ui.fragment

import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.drawee.AppUtils2
import resources.ColorRes2
import app.resources.StringIds
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.custom_view.ColorIds

class AutoSaveTermsSpan(
    val fragment: CashBoxAutoSaveFragment,
    val action: Int
) : ClickableSpan() {
    override fun onClick(widget: View) {
        when (action) {
            0 -> {
            }
            1 -> {
                val url = "/h5/conditions/ng/auto-transfer"
                // TextUtils.isEmpty treats null and empty alike, so a missing config and a blank
                // agreementUrl both fall back to the built-in relative path. Whichever value is
                // chosen is then expanded by AppConfig.getFullUrl.
                val fullUrl =
                        if (TextUtils.isEmpty(fragment.autoTransferConfig?.agreementUrl))
                                url
                        else fragment.autoTransferConfig?.agreementUrl
                AppUtils2.openWebViewWithTitle(
                    AppConfig.getFullUrl(fullUrl),
                    fragment.getString(StringIds.mm_terms_and_conditions)
                )
            }

            else -> {
            }
        }
    }

    override fun updateDrawState(ds: TextPaint) {

        // All three branches set identical values, so the action code does not change how the link
        // is drawn.
        when (action) {
            0 -> {
                ds.linkColor = ColorIds.cv_text_color_white
                ds.color =
                    ContextCompat.getColor(fragment.requireContext(), ColorRes2.mm_color_6306b2)
                ds.isUnderlineText = false
            }
            1 -> {
                ds.linkColor = ColorIds.cv_text_color_white
                ds.color =
                    ContextCompat.getColor(fragment.requireContext(), ColorRes2.mm_color_6306b2)
                ds.isUnderlineText = false
            }
            else -> {
                ds.linkColor = ColorIds.cv_text_color_white
                ds.color =
                    ContextCompat.getColor(fragment.requireContext(), ColorRes2.mm_color_6306b2)
                ds.isUnderlineText = false
            }
        }
    }
}
