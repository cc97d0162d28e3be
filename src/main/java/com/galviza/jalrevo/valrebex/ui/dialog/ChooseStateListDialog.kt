package com.galviza.jalrevo.valrebex.ui.dialog

import com.galviza.jalrevo.valrebex.bean.resp.GetBeforeOrderResp

/**
 * Builds the state wheel (PickStateDialogFragment) for a list of states; [onSelected] gets the
 * state confirmed on the wheel.
 */
object ChooseStateListDialog {
    fun create(
        stateCode: String,
        taxAmount: String,
        states: List<GetBeforeOrderResp.StateInfo>?,
        onSelected: (GetBeforeOrderResp.StateInfo) -> Unit
    ): PickStateDialogFragment {
        val listener = object : PickStateDialogFragment.OnAreaSelectedListener {
            override fun onAreaSelected(area: GetBeforeOrderResp.StateInfo) {
                onSelected(area)
            }
        }
        return PickStateDialogFactory.newInstance(listener, states?.toMutableList(), stateCode, taxAmount)
    }
}
