/*
 * Handles a pick in the mutual-fund in/out pop-up. It stores the value as ioType, reports it
 * through onSelectIOType and relabels the in/out button.
 */
package com.galviza.jalrevo.core.ui.widget

import com.galviza.jalrevo.core.bean.KeyValue
import com.galviza.jalrevo.core.ui.pop.ChooseItemPopWindow
import icons.jalrevo.IconResources

class IoItemClickListener(private val filterLayout: TransFilterLayout) :
    ChooseItemPopWindow.OnPopItemClickListener {
    override fun onItemSelect(keyValue: KeyValue) {
        val value = keyValue.value
        filterLayout.ioType = value
        filterLayout.onSelectListener?.onSelectIOType(filterLayout.ioType)

        // The all entry is matched against the literal "All". Any other key becomes the label, and
        // the button turns active.
        val isAll = "All" == keyValue.key
        filterLayout.tvFilterIO.text = if (isAll) "All" else keyValue.key
        with(filterLayout) {
            tvFilterIO.updateFilterStyle(IconResources.pay_Arrowdown, isAll)
        }
    }
}
