package com.galviza.jalrevo.teller.ui.adapter

import android.text.TextUtils
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.teller.bean.GeniexDataBundleInfoItemChildBean
import app.resources2.ViewIds as IdRes
import app.util.CommonUtils

/**
 * The Geniex data bundle cards of one category: the item's name, price, validity and remark; the
 * info icon shows when the item has a description and is a child click of the list.
 */
class GeniexDataBundleWalletAdapter(@LayoutRes layoutResId: Int) :
    BaseQuickAdapter<GeniexDataBundleInfoItemChildBean, BaseViewHolder>(layoutResId) {

    init {
        addChildClickViewIds(IdRes.data_bundle_name_iv)
    }

    override fun convert(holder: BaseViewHolder, item: GeniexDataBundleInfoItemChildBean) {
        holder.setText(IdRes.data_bundle_size_tv, item.itemName)
        holder.setText(IdRes.amount_tv, CommonUtils.formatAmount(item.price, false))
        holder.setText(IdRes.data_bundle_date_tv, item.validity)
        // Holders are recycled, so every optional view is set both ways.
        holder.setGone(IdRes.set_meal_promotion_tv, TextUtils.isEmpty(item.remark))
        holder.setText(IdRes.set_meal_promotion_tv, item.remark)
        val noDescription = TextUtils.isEmpty(item.description)
        holder.setGone(IdRes.ll_data_bundle_name, noDescription)
        holder.setGone(IdRes.data_bundle_name_tv, true)
        holder.setGone(IdRes.data_bundle_name_iv, noDescription)
    }
}
