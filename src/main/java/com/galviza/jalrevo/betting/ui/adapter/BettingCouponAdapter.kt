/*
 * Binds coupon cards showing a name and an action button. Taps reach both the listener interface,
 * with position, and the lambda.
 */
package com.galviza.jalrevo.betting.ui.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.teller.bean.resp.BillerCouponItemBean
import app.resources9.ResourceIds
import app.resources2.LayoutRes
import app.resources2.StringResources
import app.resources2.ViewIds

class BettingCouponAdapter : BaseQuickAdapter<BillerCouponItemBean, BaseViewHolder>(
    LayoutRes.qt_item_betting_coupon) {
    var clickListener: OnCouponClickListener? = null

    /** The page's coupon tap, called beside [clickListener]. */
    var onCouponClick: ((BillerCouponItemBean) -> Unit)? = null
    override fun convert(holder: BaseViewHolder, item: BillerCouponItemBean) {
        val layoutParams = holder.itemView.layoutParams
        // A lone coupon spans the full row width. With two or more, each card is fixed at 234dp.
        layoutParams.width = if (getDefItemCount() == 1) ViewGroup.LayoutParams.MATCH_PARENT else getDp(234)
        holder.itemView.layoutParams = layoutParams
        holder.setText(ViewIds.tvCouponTitle, item.couponName.orEmpty())
        // An empty or null status shows "claim"; any other status shows "use".
        holder.setText(
            ViewIds.btnAction, if (TextUtils.isEmpty(item.status))
            context.getString(StringResources.qt_claim) else context.getString(ResourceIds.core_use)
        )
        holder.getView<View>(ViewIds.btnAction).setOnClickListener {
            // bindingAdapterPosition is read at tap time and can be NO_POSITION (-1) if the holder
            // is no longer bound.
            clickListener?.onCouponClick(item, holder.bindingAdapterPosition)
            onCouponClick?.invoke(item)
        }
    }

    interface OnCouponClickListener {
        fun onCouponClick(coupon: BillerCouponItemBean, position: Int)
    }
}
