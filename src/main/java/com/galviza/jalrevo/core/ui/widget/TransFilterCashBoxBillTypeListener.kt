/*
 * Reacts to a pick in the cash-box bill-type popup by storing the item's value on
 * TransFilterLayout and notifying both the select listener and the onCashBoxBillTypeSelect
 * callback. It then relabels and restyles the filter chip.
 */
package com.galviza.jalrevo.core.ui.widget

import android.annotation.SuppressLint
import app.resources9.ResourceIds
import com.galviza.jalrevo.core.bean.KeyValue
import com.galviza.jalrevo.core.ui.pop.ChooseItemPopWindow.OnPopItemClickListener
import icons.jalrevo.IconResources

@SuppressLint("SetTextI18n")
class TransFilterCashBoxBillTypeListener(private val filterLayout: TransFilterLayout) :
    OnPopItemClickListener {
    override fun onItemSelect(keyValue: KeyValue) {
        keyValue.value.run {
            filterLayout.cashBoxBillType = this
            filterLayout.onSelectListener?.onSelectCashBoxBillType(filterLayout.cashBoxBillType)
            filterLayout.onCashBoxBillTypeSelect?.invoke(filterLayout.cashBoxBillType)
        }
        // The all-entry is found by comparing the key with the core_all string resource; a match
        // restores the "Filter" label.
        val isAll = filterLayout.resources.getString(ResourceIds.core_all) == keyValue.key
        filterLayout.tvFilterActive.text = if (isAll) "Filter" else keyValue.key
        filterLayout.updateFilterStyle(filterLayout.tvFilterActive, IconResources.pay_Filter, isAll)
    }
}
