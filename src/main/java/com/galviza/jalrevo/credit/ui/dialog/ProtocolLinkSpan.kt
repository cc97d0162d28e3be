/*
 * Makes a clickable span for the protocol dialog's text that opens a protocol detail page for the
 * span's content; kind picks which of the dialog's two jump methods a tap calls.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.galviza.jalrevo.credit.bean.ApplyProtoContent
import app.resources7.ColorIds

class ProtocolLinkSpan(
    val protocolDialog: OcOpenProtocolDialog,
    val content: ApplyProtoContent,
    val kind: Int
) :
    ClickableSpan() {
    /**
     * kind 0 calls jump2ProtoPageDetail and every other kind calls jump2CashProtoPageDetail, both
     * with content.clickType.
     */
    override fun onClick(widget: View) {
        when (kind) {
            0 -> {
                protocolDialog.jump2ProtoPageDetail(content.clickType)
            }

            else -> {
                protocolDialog.jump2CashProtoPageDetail(content.clickType)
            }
        }
    }

    /**
     * Both kinds draw in the same protocol text color without underline, so kind changes only the
     * click target, not the look.
     */
    override fun updateDrawState(ds: TextPaint) {
        when (kind) {
            0 -> {
                ds.color = ContextCompat.getColor(protocolDialog.context, ColorIds.cs_oc_proto_txt_color)
                ds.isUnderlineText = false
            }

            else -> {
                ds.color = ContextCompat.getColor(protocolDialog.context, ColorIds.cs_oc_proto_txt_color)
                ds.isUnderlineText = false
            }
        }
    }
}
