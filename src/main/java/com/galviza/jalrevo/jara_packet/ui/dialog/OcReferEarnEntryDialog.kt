/*
 * Shows a dialog that announces a base amount. The currency symbol and the formatted
 * mOkCardBaseAmount are joined, put into a string resource, and styled in place with colour, size
 * and typeface spans before the result is set on the content text. The top image is loaded from a
 * remote address. The confirm button reports true through mConfirmInterface and then dismisses,
 * while the close button only dismisses.
 */
package com.galviza.jalrevo.jara_packet.ui.dialog

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.core.impl.StringHelpers
import androidx.core.content.ContextCompat
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.callback.Argument1Callback
import com.galviza.jalrevo.custom_view.Style
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.blankj.utilcode.util.SizeUtils
import app.resources11.IdRes
import app.resources11.LayoutRes
import app.resources11.StringRes2
import app.theme.ColorRes2
import util.formatAmount
import app.util.CommonUtils

class OcReferEarnEntryDialog(
    context: Context,
    var mOkCardBaseAmount: Long,
    var mConfirmInterface: Argument1Callback<Boolean?>?,
) : BaseDialog(context, LayoutRes.jp_layout_re_oc_entry_dialog, Style.BaseDialogTheme) {

    /**
     * Each view is looked up lazily on first use, so it resolves against the layout passed to
     * BaseDialog; in this class initViews is the first code to touch any of them.
     */
    private val jp_rich_dialog_close: ImageView by lazy {
        findViewById<ImageView>(IdRes.jp_rich_dialog_close)
    }
    private val jp_rich_dialog_top: ImageView by lazy {
        findViewById<ImageView>(IdRes.jp_rich_dialog_top)
    }
    private val jp_rich_dialog_confirm: Button by lazy {
        findViewById<Button>(IdRes.jp_rich_dialog_confirm)
    }
    private val jp_rich_dialog_content: TextView by lazy {
        findViewById<TextView>(IdRes.jp_rich_dialog_content)
    }

    override fun initViews() {
        jp_rich_dialog_confirm.setOnClickListener {
            // The callback runs before dismiss, so it is called while the dialog is still showing;
            // when mConfirmInterface is null the call is skipped and the dialog still closes.
            mConfirmInterface?.invoke(true)
            dismiss()
        }
        jp_rich_dialog_close.setOnClickListener { dismiss() }

        // s is the exact text the spans must cover, so its length sets the span end: a
        // one-character symbol before a five-character amount gives length 6, an exclusive end of
        // 16, and styling on indices 10 to 15.
        val s: String = StringHelpers.concat(
            BaseApplication.getCurrencySymbol(),
            formatAmount(mOkCardBaseAmount)
        )
        val content = context.getString(StringRes2.jp_oc_re_entry_content, s)
        val spannableString = SpannableString(content)
        // Highlight the amount, which starts at offset 10 of the content text
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, ColorRes2.ppColorSuccess)),
            10,
            10 + s.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // All three spans share the same range, so the content string must be at least 10 +
        // s.length characters long, or setSpan throws an IndexOutOfBoundsException.
        spannableString.setSpan(
            AbsoluteSizeSpan(SizeUtils.dp2px(17f)),
            10,
            10 + s.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        spannableString.setSpan(
            TypefaceSpan("sans-serif-black"),
            10,
            10 + s.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        jp_rich_dialog_content.text = spannableString

        CommonUtils.loadRemoteImage(jp_rich_dialog_top, "https://cdn.example/app_icon/jp_re_oc_entry.png")

    }
}
