package com.galviza.jalrevo.teller.ui.adapter

import android.text.TextUtils
import app.resources2.LayoutRes
import app.resources2.ViewIds
import app.util.CommonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.teller.bean.TvListByCategoryIdResp
import com.galviza.jalrevo.teller.R as TellerR

/**
 * The TV packages of one category: name (with its suffix), price, and the tip remark under it when
 * the package has one.
 */
class TvPaymentListAdapter @JvmOverloads constructor(
    layoutResId: Int = LayoutRes.qt_item_tv_payment_item_child,
    data: MutableList<TvListByCategoryIdResp.TvItemChildBean>? = null
) : BaseQuickAdapter<TvListByCategoryIdResp.TvItemChildBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: TvListByCategoryIdResp.TvItemChildBean) {
        holder.setText(ViewIds.tv_item_name, listOfNotNull(item.itemName, item.itemNameSuffix).joinToString(" "))
        holder.setText(ViewIds.tvPrice, CommonUtils.formatAmountText(item.price ?: 0L))
        holder.setText(TellerR.id.tvDesc, item.remark.orEmpty())
        holder.setGone(TellerR.id.tvDesc, TextUtils.isEmpty(item.remark))
    }
}
