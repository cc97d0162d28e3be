package com.galviza.jalrevo.teller.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import app.resources2.LayoutRes
import app.resources2.StringResources
import app.resources2.ViewIds
import app.resources9.ResourceIds
import app.util.CommonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.teller.bean.resp.BillerCouponItemBean

/**
 * Biller coupons of the coupon list dialog: icon, amount, name and the use (or claim) button; the
 * description shows while the row is expanded. Clicks on the button and on the detail arrow go to
 * the item child click listener. Icons are drawn with the dark filter when [darkMode] is on.
 */
class BillerCouponListAdapter(private val darkMode: Boolean) :
    BaseQuickAdapter<BillerCouponItemBean, BaseViewHolder>(LayoutRes.qt_layout_biller_coupon_item) {

    init {
        addChildClickViewIds(ViewIds.icilUseTv, ViewIds.llDetailArrow)
    }

    override fun convert(holder: BaseViewHolder, item: BillerCouponItemBean) {
        CommonUtils.loadImageWithDarkFilter(holder.getView<ImageView>(ViewIds.icii_coupon_icon), item.couponIcon, darkMode)
        holder.setText(ViewIds.icilCouponAmount, CommonUtils.formatAmount(item.nominaValue ?: 0L))
        holder.setText(ViewIds.tvCouponTitle, item.couponName.orEmpty())
        // A coupon not claimed yet (no status) offers the claim action, a claimed one the use action.
        holder.setText(
            ViewIds.icilUseTv,
            if (TextUtils.isEmpty(item.status)) context.getString(StringResources.qt_claim)
            else context.getString(ResourceIds.core_use)
        )
        holder.setText(ViewIds.tvCouponDesc, item.couponDesc.orEmpty())
        holder.getView<View>(ViewIds.tvCouponDesc).visibility =
            if (item.layoutExpand == true) View.VISIBLE else View.GONE
    }
}
