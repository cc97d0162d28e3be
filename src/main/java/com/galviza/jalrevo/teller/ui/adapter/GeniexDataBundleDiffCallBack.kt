package com.galviza.jalrevo.teller.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.galviza.jalrevo.teller.bean.GeniexDataBundleInfoItemChildBean

/** Geniex data bundle items are the same item by id, and unchanged when every shown field is equal. */
class GeniexDataBundleDiffCallBack : DiffUtil.ItemCallback<GeniexDataBundleInfoItemChildBean>() {

    override fun areItemsTheSame(oldItem: GeniexDataBundleInfoItemChildBean, newItem: GeniexDataBundleInfoItemChildBean): Boolean =
        oldItem.itemId == newItem.itemId

    override fun areContentsTheSame(oldItem: GeniexDataBundleInfoItemChildBean, newItem: GeniexDataBundleInfoItemChildBean): Boolean =
        oldItem.itemName == newItem.itemName &&
            oldItem.price == newItem.price &&
            oldItem.validity == newItem.validity &&
            oldItem.description == newItem.description &&
            oldItem.remark == newItem.remark
}
