/*
 * Creates a new MoreFunctionDialogFragment on each call, with no arguments set.
 */
package com.galviza.jalrevo.credit.ui.dialog

object MoreFunctionDialogFactory {

    fun newInstance(): MoreFunctionDialogFragment {
        return MoreFunctionDialogFragment()
    }
}
