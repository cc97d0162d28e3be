package com.galviza.jalrevo.valrebex.ui.fragment

import android.text.TextUtils
import com.galviza.jalrevo.custom_view.viewholder.BaseDiffCallback
import com.galviza.jalrevo.valrebex.bean.ProductBean

class ProductItemDiffCallback(oldList: MutableList<ProductBean>?, newList: MutableList<ProductBean>?)
    : BaseDiffCallback<ProductBean>(oldList, newList){
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return TextUtils.equals(oldList[oldItemPosition].orderId, newList[newItemPosition].orderId)
    }

    /**
     * Contents always count as equal, so a row with a matching orderId is moved but never rebound.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return true
    }

}
