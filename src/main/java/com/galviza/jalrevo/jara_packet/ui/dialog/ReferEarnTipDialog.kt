/*
 * Shows a plain tip dialog whose body text is mContent. The close icon and the confirm button both
 * only dismiss it, and every view lookup uses a safe call, so a missing id is skipped instead of
 * failing.
 */
package com.galviza.jalrevo.jara_packet.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.galviza.jalrevo.custom_view.Style
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import app.resources11.IdRes
import app.resources11.LayoutRes

class ReferEarnTipDialog(context: Context, val mContent: String) :
    BaseDialog(context, LayoutRes.jp_re_tip_dialog, Style.BaseDialogTheme) {
    override fun initViews() {
        findViewById<View>(IdRes.ivClose)?.setOnClickListener { dismiss() }
        findViewById<View>(IdRes.btnConfirm)?.setOnClickListener { dismiss() }
        findViewById<TextView>(IdRes.tvContent)?.text = mContent
    }
}
