/*
 * Shows a centred confirm/cancel dialog with caller-supplied text; each button runs its optional
 * lambda and then dismisses. The text is stored by setContentString and only written to the view
 * in show, after the base show, so it must be set before showing. Touches outside the dialog do
 * not cancel it.
 */
package com.galviza.jalrevo.teller.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.util.ScreenUtils
import app.res.StyleRes as AnimRes
import app.resources11.IdRes
import app.resources2.LayoutRes

class GiftCardCopyDialog(context: Context) : BaseDialog(context) {

    var mContent: CharSequence? = null

    var onConfirmClick: (() -> Unit)? = null
    var onCancelClick: (() -> Unit)? = null

    override fun initViews() {
        setContentView(LayoutRes.qt_dialog_gift_card_copy)
        window?.setGravity(Gravity.CENTER)
        window?.setWindowAnimations(AnimRes.dialog_bottom_in_out)
        val layoutParamsM = window?.attributes
        // Being centred, the dialog leaves a 15dp margin on each side of the screen.
        layoutParamsM?.width = ScreenUtils.getScreenWidth() - getDp(30)
        layoutParamsM?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = layoutParamsM
        // one listener for both buttons, dispatched by view id
        val clickListener = View.OnClickListener {
            when (it.id) {
                IdRes.cdpr_cancel_tv -> {
                    // Each lambda runs before dismiss, and a null lambda just closes the dialog.
                    onCancelClick?.invoke()
                    dismiss()
                }
                IdRes.cdpr_confirm_tv -> {
                    onConfirmClick?.invoke()
                    dismiss()
                }
            }
        }
        findViewById<TextView>(IdRes.cdpr_cancel_tv).setOnClickListener(clickListener)
        findViewById<TextView>(IdRes.cdpr_confirm_tv).setOnClickListener(clickListener)
        setCanceledOnTouchOutside(false)
    }


    fun setContentString(text: CharSequence) {
        mContent = text
    }

    override fun show() {
        super.show()
        // A null or empty text leaves whatever the layout already shows.
        if (!TextUtils.isEmpty(mContent)) {
            findViewById<TextView>(IdRes.cdpr_content_tv).text = mContent?.toString()
        }
    }
}
