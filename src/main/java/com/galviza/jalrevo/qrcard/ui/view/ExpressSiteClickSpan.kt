package com.galviza.jalrevo.qrcard.ui.view

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.util.AppCommonUtils
import com.galviza.jalrevo.custom_view.ColorRes
import com.galviza.jalrevo.qrcard.R

/**
 * The courier's site (the qr_express_site text) inside a delivery description: drawn in the
 * primary colour, and a tap opens that site.
 */
class ExpressSiteClickSpan(private val context: Context) : ClickableSpan() {

    override fun onClick(widget: View) {
        val site = context.getString(R.string.qr_express_site)
        AppCommonUtils.openUrl(if (site.startsWith("http")) site else "https://$site")
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = ContextCompat.getColor(context, ColorRes.base_colorPrimary)
    }
}
