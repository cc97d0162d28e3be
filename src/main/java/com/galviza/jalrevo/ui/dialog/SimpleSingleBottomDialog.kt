/*
 * Shows a full-width bottom dialog with a cancel option and a single action option, and reports
 * only the action to an optional listener. onCreate sets up the window, the layout and both click
 * handlers, and each tap closes the dialog. The show and dismiss overrides only delegate to
 * Dialog.
 */
package com.galviza.jalrevo.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.galviza.jalrevo.custom_view.Style as AppStyles
import com.galviza.jalrevo.util.ScreenUtils
import app.res.StyleRes as AnimationIds
import app.resources11.IdRes
import app.resources2.LayoutRes
import app.view.setClickListeners as setOnClickListeners

class SimpleSingleBottomDialog(
    activity: Activity,
    var clickListener: OnSingleClickListener?
) : Dialog(activity, AppStyles.CvFullscreenDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Window features must be requested before setContentView, or the platform throws when
        // content has already been added.
        window!!.requestFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(LayoutRes.main_simple_single_bottom_dialog)

        window!!.apply {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(AnimationIds.dialog_bottom_in_out)
        }

        // The width is taken from the screen width, while the height wraps the layout's content.
        val params = window!!.attributes
        params.width = ScreenUtils.getScreenWidth()
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        // A tap outside the dialog or the back key closes it without calling the listener.
        setCanceledOnTouchOutside(true)
        setCancelable(true)

        setOnClickListeners(
            {
                handleButtonClick(it)
            },
            findViewById<TextView>(IdRes.tv_cancel),
            findViewById<TextView>(IdRes.tv_single)
        )
    }

    private fun handleButtonClick(v: View) {
        when (v.id) {
            IdRes.tv_cancel -> orginDismiss()
            IdRes.tv_single -> {
                // The listener runs before the dialog closes; with a null listener the tap only
                // closes the dialog.
                clickListener?.onSingleItemClick()
                orginDismiss()
            }
        }
    }

    override fun show() {
        super.show()
    }


    override fun dismiss() {
        super.dismiss()
    }

    /**
     * Calls Dialog.dismiss directly, going around this class's own dismiss override.
     */
    private fun orginDismiss() {
        super.dismiss()
    }

    interface OnSingleClickListener {
        fun onSingleItemClick()
    }
}
