/*
 * Builds a clickable span that opens the cash box terms page in a titled web view, drawn in purple
 * without underline. The URL comes from the fragment's cashBoxBeforeOrderConfig protocolUrl when
 * that is non-empty, and from a default cash box path otherwise; either way AppConfig.getH5Url
 * builds the final address.
 */
package com.galviza.jalrevo.valrebex.ui.fragment

import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.resources.ColorRes2 as ColorResIds
import app.resources.StringIds
import web.WebUtils
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.custom_view.ColorIds

class CashBoxProtocolSpan(
    private val fragment: CashBoxDepositFragment
): ClickableSpan() {

    override fun onClick(widget: View) {//用户服务协议
        // Read on each click, so before the order config has loaded the config is null and the
        // default path is used.
        val protocolUrl = fragment.cashBoxBeforeOrderConfig?.protocolUrl
        val url = if (TextUtils.isEmpty(protocolUrl))
            AppConfig.getH5Url("/h5/conditions/ng/cashBox") else AppConfig.getH5Url(protocolUrl)
        WebUtils.openWebPageWithTitle(
            url,
            fragment.getString(StringIds.mm_terms_and_conditions)
        )
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.linkColor = ColorIds.cv_text_color_white
        // requireContext throws if the fragment has been detached when the text is redrawn.
        ds.color = ContextCompat.getColor(fragment.requireContext(), ColorResIds.mm_color_6306b2)
        ds.isUnderlineText = false
    }
}
