/*
 * Shows a modal dialog built from a fixed layout, whose title, body, optional second body, top
 * image and button captions are set after construction. Both body setters style numbers and naira
 * amounts in the warning color at 14dp in black sans-serif. The cancel and confirm buttons pass
 * the user's choice to the ConfirmInterface and then dismiss. The close icon only dismisses. Every
 * view is looked up lazily and dereferenced with !!, so a layout missing any id makes the matching
 * setter or listener throw.
 */
package com.galviza.jalrevo.jara_packet.ui.dialog

import android.content.Context
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.galviza.jalrevo.custom_view.Style
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.blankj.utilcode.util.SizeUtils

import app.theme.ColorRes2
import app.resources11.IdRes
import app.resources11.LayoutRes
import app.util.CommonUtils

open class RichTextDialog : BaseDialog {
    /**
     * Each view is resolved on first access rather than at construction, so reading any of them
     * needs the dialog's content view to be in place already.
     */
    private val content2: TextView? by lazy { findViewById<TextView>(IdRes.jp_rich_dialog_content2) }
    private val close: ImageView? by lazy { findViewById<ImageView>(IdRes.jp_rich_dialog_close) }
    private val confirm: Button? by lazy { findViewById<Button>(IdRes.jp_rich_dialog_confirm) }
    private val title: TextView? by lazy { findViewById<TextView>(IdRes.jp_rich_dialog_title) }
    private val content: TextView? by lazy { findViewById<TextView>(IdRes.jp_rich_dialog_content) }
    private val dialogTop: ImageView? by lazy { findViewById<ImageView>(IdRes.jp_rich_dialog_top) }
    private val cancel: Button? by lazy { findViewById<Button>(IdRes.jp_rich_dialog_cancel) }
    /**
     * A var, and the click listeners read it at tap time, so replacing it after construction sends
     * the result to the new receiver.
     */
    var mConfirmInterface: ConfirmInterface

    /**
     * Read from the button on each call, so it reflects the latest setActionName.
     */
    val confirmName: String
        get() = confirm!!.text.toString()

    constructor(context: Context, confirmInterface: ConfirmInterface) : super(
        context,
        LayoutRes.jp_layout_rich_text_dialog,
        Style.BaseDialogTheme
    ) {
        mConfirmInterface = confirmInterface
    }

    override fun initViews() {
        // Cancel reports false and confirm reports true, each before dismissing; the close icon
        // below reports nothing.
        cancel!!.setOnClickListener { view ->
            mConfirmInterface.confirm(false)
            dismiss()
        }
        confirm!!.setOnClickListener { v ->
            mConfirmInterface.confirm(true)
            dismiss()
        }
        close!!.setOnClickListener { v -> dismiss() }
    }

    fun setActionName(cancelText: String, confirmText: String) {
        // An empty cancelText hides the cancel button, and nothing here makes it visible again, so
        // a later non-empty call sets text on a hidden button.
        if (cancelText.length == 0) {
            cancel!!.visibility = View.GONE
        }
        cancel!!.text = cancelText
        confirm!!.text = confirmText
    }

    fun setBottomContent(bottomContent: String?) {
        // Null leaves content2 untouched, with whatever visibility the layout gives it.
        bottomContent?.let {
            val spannableString = SpannableString(it)
            val patternString = "[a-zA-Z]*([1-9]\\d*)[a-zA-Z]*"
            val color = ContextCompat.getColor(context, ColorRes2.ppColorWarning)
            // Two passes run over the same spannable. In "Earn 500 or ₦500", the first pattern
            // matches both digit runs "500", and the second adds "₦500" with the currency sign.
            CommonUtils.highlightMatches(
                spannableString, patternString, color, SizeUtils.dp2px(
                    14f
                ), "sans-serif-black"
            )
            //确认金额高亮显示
            CommonUtils.highlightMatches(
                spannableString,
                "[a-zA-Z]*(₦[1-9]\\d*)[a-zA-Z]*",
                ContextCompat.getColor(context, ColorRes2.ppColorWarning),
                SizeUtils.dp2px(14f),
                "sans-serif-black"
            )
            content2!!.visibility = View.VISIBLE
            content2!!.text = spannableString
        }
    }

    /**
     * Uses the same two highlight passes as setBottomContent, but writes to the main content view
     * and never changes its visibility.
     */
    fun setContent(content: String?) {
        content?.let {
            val spannableString = SpannableString(it)
            val patternString = "[a-zA-Z]*([1-9]\\d*)[a-zA-Z]*"
            val color = ContextCompat.getColor(context, ColorRes2.ppColorWarning)
            CommonUtils.highlightMatches(
                spannableString, patternString, color, SizeUtils.dp2px(
                    14f
                ), "sans-serif-black"
            )
            //确认金额高亮显示
            CommonUtils.highlightMatches(
                spannableString,
                "[a-zA-Z]*(₦[1-9]\\d*)[a-zA-Z]*",
                ContextCompat.getColor(context, ColorRes2.ppColorWarning),
                SizeUtils.dp2px(14f),
                "sans-serif-black"
            )
            this.content!!.text = spannableString
        }
    }

    /**
     * A non-empty title makes the view visible; null or empty still sets the text but leaves
     * visibility as it was.
     */
    fun setTitle(title: String?) {
        if (!TextUtils.isEmpty(title)) {
            this.title!!.visibility = View.VISIBLE
        }
        this.title!!.text = title
    }

    fun setTopImageView(@DrawableRes res: Int) {
        dialogTop!!.setImageResource(res)
    }

    /**
     * Receives true from the confirm button and false from the cancel button.
     */
    interface ConfirmInterface {
        fun confirm(confirm: Boolean)
    }
}
