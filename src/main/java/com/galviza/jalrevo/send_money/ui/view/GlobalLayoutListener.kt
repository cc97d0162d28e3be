package com.galviza.jalrevo.send_money.ui.view

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import kotlinx.android.synthetic.main.sm_layout_transfer_input_amount.view.keyboard_view

/**
 * Watches the window height: while the system keyboard is up (the note is being typed) the
 * amount view's own digit keyboard is hidden, and it comes back once the system keyboard closes.
 */
class GlobalLayoutListener(
    private val activity: Activity,
    private val view: TransferInputAmountView,
) : ViewTreeObserver.OnGlobalLayoutListener {

    private var visibleHeight = 0
    private var keyboardShown = false

    override fun onGlobalLayout() {
        val rect = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        val height = rect.height()
        // The first layout records the height without the system keyboard.
        if (visibleHeight == 0) {
            visibleHeight = height
            return
        }
        if (height != visibleHeight) {
            if (!keyboardShown) {
                keyboardShown = true
                view.keyboard_view.visibility = View.GONE
            }
        } else if (keyboardShown) {
            keyboardShown = false
            view.keyboard_view.visibility = View.VISIBLE
        }
    }
}
