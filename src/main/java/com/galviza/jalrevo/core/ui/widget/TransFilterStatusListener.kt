/*
 * Reacts to a pick in the status popup by storing the item's value as the layout's statusType and
 * notifying its select listener. It then relabels and restyles the tvFilterAll chip.
 */
package com.galviza.jalrevo.core.ui.widget

import android.annotation.SuppressLint
import com.galviza.jalrevo.core.bean.KeyValue
import com.galviza.jalrevo.core.ui.pop.ChooseItemPopWindow.OnPopItemClickListener
import icons.jalrevo.IconResources

@SuppressLint("SetTextI18n")
internal class TransFilterStatusListener constructor(private val filterLayout: TransFilterLayout) :
    OnPopItemClickListener {
    override fun onItemSelect(keyValue: KeyValue) {
        keyValue.run {
            value.run {
                filterLayout.statusType = this
                filterLayout.onSelectListener?.onSelectStatus(filterLayout.statusType)
            }
            // A key of exactly "All" shows "All Status"; any other key is shown as it is.
            val isAll = "All" == key
            filterLayout.tvFilterAll.text = if (isAll) "All Status" else keyValue.key
            filterLayout.updateFilterStyle(
                filterLayout.tvFilterAll,
                IconResources.pay_Arrowdown,
                isAll
            )
        }
    }
}
