/*
 * Handles a pick in the cash-box bill-type pop-up. It stores the picked value on the filter
 * layout, reports it to both the OnSelectListener and the lambda, then relabels and restyles the
 * filter button.
 */
package com.galviza.jalrevo.core.ui.widget

import com.galviza.jalrevo.core.R
import com.galviza.jalrevo.core.bean.KeyValue
import com.galviza.jalrevo.core.ui.pop.ChooseItemPopWindow
import icons.jalrevo.IconResources

class CashBoxItemClickListener(private val filterLayout: TransFilterLayout) :
    ChooseItemPopWindow.OnPopItemClickListener {
    override fun onItemSelect(keyValue: KeyValue) {
        val value = keyValue.value
        filterLayout.cashBoxBillType = value
        filterLayout.onSelectListener?.onSelectCashBoxBillType(filterLayout.cashBoxBillType)
        filterLayout.onCashBoxBillTypeSelect?.invoke(filterLayout.cashBoxBillType)

        // The "all" entry is recognised by its localised label. Picking it returns the button to
        // the plain "Filter" text with the filter icon in normal style; any other pick shows its
        // key with the arrow icon.
        val isAll = filterLayout.resources.getString(R.string.core_all) == keyValue.key
        filterLayout.tvFilterActive.text = if (isAll) "Filter" else keyValue.key
        // with(filterLayout) is needed because updateFilterStyle is a member extension of
        // TransFilterLayout.
        with(filterLayout) {
            tvFilterActive.updateFilterStyle(
                if (isAll) IconResources.pay_Filter else IconResources.pay_Arrowdown,
                isAll
            )
        }
    }
}
