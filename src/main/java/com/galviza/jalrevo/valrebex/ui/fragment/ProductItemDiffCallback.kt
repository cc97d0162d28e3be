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
     * ProductBean.equals compares only orderId, so contents are compared through toString, which
     * lists the bean's fields; a row with a matching orderId is rebound when its data differs.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].toString() == newList[newItemPosition].toString()
    }

}
