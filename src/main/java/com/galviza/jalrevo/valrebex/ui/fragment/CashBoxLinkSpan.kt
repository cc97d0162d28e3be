/*
 * Builds a clickable text span whose action depends on the integer type given at construction.
 * Type 0 opens a fixed relative privacy-policy path through AppCommonUtils.openUrl. Any other
 * value opens a terms page in a titled web view, using the fragment's autoTransferConfig
 * agreementUrl when it is present and a default auto-transfer path otherwise, both passed through
 * AppConfig.getH5Url. Every type draws in one purple colour with no underline.
 */
package com.galviza.jalrevo.valrebex.ui.fragment

import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.resources.ColorRes2 as ColorResIds
import app.resources.StringIds
import app.util.AppCommonUtils
import web.WebUtils
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.custom_view.ColorIds

class CashBoxLinkSpan(
    private val fragment: CashBoxDepositFragment,
    private val type: Int
): ClickableSpan() {

    /**
     * The config is read at click time rather than at construction, so a config loaded after the
     * span was attached is still used.
     */
    override fun onClick(view: View) {
        when (type) {
            0 -> {//隐私策略
                val url =
                    "/#/protocol/partner/agreement?version=BMFB-Privacy-Policy&title=Privacy%20Policy&ignoreRouter"
                AppCommonUtils.openUrl(url)
            }
            else -> {//用户服务协议
                val agreementUrl = fragment.autoTransferConfig?.agreementUrl
                // TextUtils.isEmpty treats a null config, a null URL and an empty string alike, so
                // all three fall back to the default path.
                val url = if (TextUtils.isEmpty(agreementUrl))
                    AppConfig.getH5Url("/h5/conditions/ng/auto-transfer") else AppConfig.getH5Url(agreementUrl)
                WebUtils.openWebPageWithTitle(
                    url,
                    fragment.getString(StringIds.mm_terms_and_conditions)
                )
            }
        }
    }

    override fun updateDrawState(paint: TextPaint) {
        when (type) {
            0 -> {//隐私策略
                paint.linkColor = ColorIds.cv_text_color_white
                // requireContext throws if the fragment is not attached when the span is redrawn.
                paint.color = ContextCompat.getColor(fragment.requireContext(), ColorResIds.mm_color_6306b2)
                paint.isUnderlineText = false
            }
            else -> {
                paint.linkColor = ColorIds.cv_text_color_white
                paint.color = ContextCompat.getColor(fragment.requireContext(), ColorResIds.mm_color_6306b2)
                paint.isUnderlineText = false
            }
        }
    }
}
