/*
 * When the watched window detaches, forwards one dismiss to the wrapper's delegate and clears it,
 * so a later dismiss through the same SafeDismissListener does nothing.
 */
package com.galviza.jalrevo.custom_view.dialog

import android.app.Dialog
import android.view.ViewTreeObserver

internal class DismissOnDetachListener(val listener: SafeDismissListener, val dialog: Dialog) :
    ViewTreeObserver.OnWindowAttachListener {

    override fun onWindowAttached() {
    }

    override fun onWindowDetached() {
        listener.delegate?.let {
            it.onDismiss(dialog)
            listener.delegate = null
        }
    }
}
