/*
 * Wraps a dismiss listener so it fires at most once: the first onDismiss forwards and drops the
 * delegate, and DismissOnDetachListener clears the same field on window detach, so whichever comes
 * first is the only call delivered.
 */
package com.galviza.jalrevo.custom_view.dialog

import android.content.DialogInterface

internal class SafeDismissListener :
    DialogInterface.OnDismissListener {

    var delegate: DialogInterface.OnDismissListener? = null

    override fun onDismiss(dialog: DialogInterface) {
        delegate?.let {
            it.onDismiss(dialog)

            // forward only once, then release the delegate
            delegate = null
        }
    }

    companion object SafeDismissListenerFactory {

        @JvmStatic
        fun wrap(delegate: DialogInterface.OnDismissListener): SafeDismissListener {
            return SafeDismissListener().also {
                it.delegate = delegate
            }
        }
    }

}
