/*
 * Makes a clickable span for dialog text that opens one of three terms or policy pages when
 * tapped, picked by linkType. It draws the link text in one fixed color with no underline.
 */
package app.valrebex.dialog

import app.drawee.AppUtils2
import app.resources.ColorRes2
import app.resources.StringIds
import app.util.AppCommonUtils as AppStateChecks

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.custom_view.ColorIds
import com.galviza.jalrevo.valrebex.ui.dialog.CashBoxNewUserOpenDialogFragment

/**
 * Link span used in the new-user dialog text.
 * linkType 0: cash box terms, 1: privacy policy, otherwise: auto-transfer terms.
 */
class TermsLinkSpan(
    private val fragment: CashBoxNewUserOpenDialogFragment,
    private val linkType: Int
) : ClickableSpan() {
    /**
     * Type 0 and any value other than 1 open an in-app web view titled with the terms string,
     * using full URLs from AppConfig.getUrl. Type 1 passes a relative path directly to openUrl.
     */
    override fun onClick(widget: View) {
        when (linkType) {
            0 -> {
                AppUtils2.openWebViewWithTitle(
                    AppConfig.getUrl("/h5/conditions/ng/cashBox"),
                    fragment.getString(StringIds.mm_terms_and_conditions),
                )
            }

            1 -> {
                AppStateChecks.openUrl("/#/protocol/partner/agreement?version=BMFB-Privacy-Policy&title=Privacy%20Policy&ignoreRouter")
            }

            else -> {
                AppUtils2.openWebViewWithTitle(
                    AppConfig.getUrl("/h5/conditions/ng/auto-transfer"),
                    fragment.getString(StringIds.mm_terms_and_conditions),
                )
            }
        }
    }

    /**
     * super is not called, so the default ClickableSpan styling of linkColor plus underline is
     * replaced by the explicit color below. All three branches set the same values, so every
     * linkType looks alike.
     */
    override fun updateDrawState(paint: TextPaint) {
        when (linkType) {
            0 -> {
                paint.linkColor = ColorIds.cv_text_color_white
                // requireContext throws if the fragment is not attached when the span is drawn.
                paint.color = ContextCompat.getColor(fragment.requireContext(), ColorRes2.mm_color_6306b2)
                paint.isUnderlineText = false
            }

            1 -> {
                paint.linkColor = ColorIds.cv_text_color_white
                paint.color = ContextCompat.getColor(fragment.requireContext(), ColorRes2.mm_color_6306b2)
                paint.isUnderlineText = false
            }

            else -> {
                paint.linkColor = ColorIds.cv_text_color_white
                paint.color = ContextCompat.getColor(fragment.requireContext(), ColorRes2.mm_color_6306b2)
                paint.isUnderlineText = false
            }
        }
    }
}
