/*
 * Tells DiffUtil how two ProductBean lists differ. Rows match by orderId and count as unchanged
 * while planStatus is equal.
 */
package com.galviza.jalrevo.valrebex.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import com.galviza.jalrevo.custom_view.viewholder.BaseDiffCallback
import com.galviza.jalrevo.valrebex.bean.ProductBean

class ProductDiffCallback(oldList: MutableList<ProductBean>?, newList: MutableList<ProductBean>?)
    : BaseDiffCallback<ProductBean>(oldList, newList){

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // TextUtils.equals treats two null orderIds as equal, so rows without an id match each
        // other.
        return TextUtils.equals(oldList[oldItemPosition].orderId, newList[newItemPosition].orderId)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].planStatus ==
                newList[newItemPosition].planStatus
    }

    /**
     * DiffUtil asks for a payload only for matching rows whose contents differ, and contents
     * compare only planStatus, so the "plan_status" key is present whenever DiffUtil calls this.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val bundle = Bundle()
        if (oldList[oldItemPosition].planStatus != newList[newItemPosition].planStatus) {
            bundle.putInt("plan_status", newList[newItemPosition].planStatus)
        }
        return bundle
    }
}
