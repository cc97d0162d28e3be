/*
 * Reacts to a pick in the bill-type popup by storing the item's type on the shared
 * TransFilterLayout, notifying its select listener, then relabelling and restyling the filter
 * chip.
 */
package com.galviza.jalrevo.core.ui.widget

import android.annotation.SuppressLint
import com.galviza.jalrevo.core.bean.bill.BillType
import choose.popup.ChooseMultiItemPopWindow.OnPopItemClickListener
import icons.jalrevo.IconResources

@SuppressLint("SetTextI18n")
class TransFilterBillTypeListener(private val filterLayout: TransFilterLayout) :
    OnPopItemClickListener {
    override fun onItemSelect(keyValue: BillType) {
        keyValue.run {
            type.run {
                filterLayout.billType = this
                filterLayout.onSelectListener?.onSelectBillType(filterLayout.billType)
            }
            // A typeName of exactly "All" shows the "Filter" label and passes true to
            // updateFilterStyle.
            val isAll = "All" == typeName
            filterLayout.tvFilterActive.text = if (isAll) "Filter" else keyValue.typeName
            filterLayout.updateFilterStyle(
                filterLayout.tvFilterActive,
                IconResources.pay_Filter,
                isAll
            )
        }
    }
}
