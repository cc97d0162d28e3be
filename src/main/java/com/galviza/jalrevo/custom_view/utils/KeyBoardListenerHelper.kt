package com.galviza.jalrevo.custom_view.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Watches the activity window's visible height and reports the soft keyboard showing or hiding,
 * with its height in px. The keyboard counts as shown once it covers more than a quarter of the
 * window.
 */
class KeyBoardListenerHelper(activity: Activity?) {

    private val rootView: View? = activity?.window?.decorView
    private var listener: OnKeyBoardChangeListener? = null
    private var keyboardShown = false

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val root = rootView ?: return@OnGlobalLayoutListener
        val visible = Rect()
        root.getWindowVisibleDisplayFrame(visible)
        val totalHeight = root.rootView.height
        val keyboardHeight = totalHeight - visible.bottom
        val shown = keyboardHeight > totalHeight / 4
        if (shown != keyboardShown) {
            keyboardShown = shown
            listener?.OnKeyBoardChange(shown, if (shown) keyboardHeight else 0)
        }
    }

    init {
        rootView?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    fun setOnKeyBoardChangeListener(listener: OnKeyBoardChangeListener?) {
        this.listener = listener
    }

    fun destroy() {
        listener = null
        rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
    }

    interface OnKeyBoardChangeListener {
        fun OnKeyBoardChange(isShow: Boolean, keyboardHeight: Int)
    }
}
