/*
 * A clickable span for protocol text in a CLOpenProtocolDialog. The type given at construction
 * picks the click target: OUTER passes the content's clickType to the protocol detail page, and
 * any other value passes it to the flexi protocol detail page. The text is drawn in the dialog's
 * protocol color with no underline.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.resources7.ColorIds
import com.galviza.jalrevo.credit.bean.ApplyProtoContent

class ProtocolClickSpan constructor(
    private val dialog: CLOpenProtocolDialog,
    private val content: ApplyProtoContent,
    private val type: Int
) : ClickableSpan() {
    override fun onClick(widget: View) {

        when (type) {
            Type.OUTER -> {
                dialog.jump2ProtoPageDetail(content.clickType)
            }
            else -> {
                dialog.jump2FlexiProtoPageDetail(content.clickType)
            }
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // Both branches set the same color and turn off underline, so the type does not change how
        // the span looks.
        when (type) {
            Type.OUTER -> {
                ds.color = ContextCompat.getColor(
                    this@ProtocolClickSpan.dialog.context, ColorIds.cs_oc_proto_txt_color
                )
                ds.isUnderlineText = false
            }
            else -> {
                ds.color = ContextCompat.getColor(
                    this@ProtocolClickSpan.dialog.context, ColorIds.cs_oc_proto_txt_color
                )
                ds.isUnderlineText = false
            }
        }

    }

    object Type {
        // Any other type opens the flexi protocol page
        const val OUTER = 0
    }
}
