/*
 * Sizes the payment picker dialog's window from its content height once layout has run, with
 * bounds taken from the screen height.
 */
package com.galviza.jalrevo.teller.ui.dialog

import android.view.ViewTreeObserver
import android.view.WindowManager
import com.galviza.jalrevo.util.ScreenUtils

class DialogLayoutListener(private val dialog: PickPaymentItemDialog) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Keeps the dialog height between half and 70% of the screen, then stops listening
        val window = dialog.window!!
        val layoutParams: WindowManager.LayoutParams = window.getAttributes()
        dialog.mAdapter.getItemCount()
        val height: Int =
            (ScreenUtils.getScreenHeight() * 0.7f).toInt()
        val minHeight: Int =
            (ScreenUtils.getScreenHeight() * 0.5f).toInt()
        // With a 2000 px screen the bounds are 1000 and 1400: a 600 px root gives 1000, an 1800 px
        // root gives 1400, and a missing binding gives 1000.
        layoutParams.height = kotlin.math.min(
            height,
            kotlin.math.max(
                minHeight,
                dialog.binding?.viewRoot?.height ?: 0
            )
        )
        window.setAttributes(layoutParams)
        // Without a binding or root the listener stays registered and runs again on the next
        // layout pass.
        if (dialog.binding != null && dialog.binding!!.viewRoot != null) {
            dialog.binding!!.viewRoot!!.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        }
    }
}
