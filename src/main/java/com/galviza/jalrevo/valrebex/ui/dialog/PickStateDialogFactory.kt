/*
 * Creates a PickStateDialogFragment and gives it the listener, state list and tax amount through
 * its fields rather than an arguments Bundle.
 */
package com.galviza.jalrevo.valrebex.ui.dialog

import com.galviza.jalrevo.valrebex.bean.resp.GetBeforeOrderResp

object PickStateDialogFactory {

    @JvmOverloads
    fun newInstance(
        areaSelectedListener: PickStateDialogFragment.OnAreaSelectedListener,
        states: MutableList<GetBeforeOrderResp.StateInfo>?,
        stateCode: String? = null,
        taxAmount: String? = null,
    ): PickStateDialogFragment {
        val dialog = PickStateDialogFragment()
        dialog.listener = areaSelectedListener
        dialog.states = states
        dialog.taxAmount = taxAmount
        return dialog
    }
}
