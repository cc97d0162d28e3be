package com.galviza.jalrevo.teller.ui.adapter

import app.resources2.LayoutRes
import app.resources2.ViewIds
import app.util.CommonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.teller.bean.resp.BillerCouponItemBean

/**
 * The row of coupon amounts on the available-coupon strip: one chip per coupon, at most
 * [displayCount] of them.
 */
class BillerCouponSingleItemListAdapter(private val displayCount: Int) :
    BaseQuickAdapter<BillerCouponItemBean, BaseViewHolder>(LayoutRes.qt_item_coupon_in_list) {

    override fun getDefItemCount(): Int = minOf(super.getDefItemCount(), displayCount)

    override fun convert(holder: BaseViewHolder, item: BillerCouponItemBean) {
        holder.setText(ViewIds.icilCouponAmount, CommonUtils.formatAmountNoDecimals(item.nominaValue ?: 0L))
    }
}
