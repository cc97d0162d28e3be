/*
 * Reacts to a pick in the ioType popup by storing the item's value as the layout's ioType and
 * notifying its select listener. It then relabels the tvFilterIO chip and restyles it with
 * pay_Arrowdown.
 */
package com.galviza.jalrevo.core.ui.widget

import android.annotation.SuppressLint
import com.galviza.jalrevo.core.bean.KeyValue
import com.galviza.jalrevo.core.ui.pop.ChooseItemPopWindow.OnPopItemClickListener
import icons.jalrevo.IconResources

@SuppressLint("SetTextI18n")
internal class TransFilterIoTypeListener constructor(private val filterLayout: TransFilterLayout) :
    OnPopItemClickListener {
    override fun onItemSelect(keyValue: KeyValue) {
        keyValue.run {
            value.run {
                filterLayout.ioType = this
                filterLayout.onSelectListener?.onSelectIOType(filterLayout.ioType)
            }
            // A key of exactly "All" keeps the label "All"; any other key becomes the label.
            val isAll = "All" == key
            filterLayout.tvFilterIO.text = if (isAll) "All" else keyValue.key
            filterLayout.updateFilterStyle(
                filterLayout.tvFilterIO,
                IconResources.pay_Arrowdown,
                isAll
            )
        }
    }
}
