/*
 * Lists merchant QR-code orders in a RecyclerView. onCreateViewHolder inflates one row layout, and
 * its ViewHolder looks up the four views once. onBindViewHolder then fills them from the order at
 * the bound position. The public style field is read on every bind, so a change to it only shows
 * on rows as they are next bound.
 */
package com.galviza.jalrevo.ui.adapter

import gi.RecentOrdersStyle
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.core.bean.rsp.QrCodeOrderResp
import com.galviza.jalrevo.custom_view.DrawableRes
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter
import common.AmountFormatter
import com.galviza.jalrevo.core.util.ImageLoader
import com.galviza.jalrevo.core.util.DateUtils as YearProvider
import app.resources11.IdRes
import mainres.LayoutRes2

class MerchantTransactionRVAdapter(
    context: Context
) : BaseRecyclerViewAdapter<QrCodeOrderResp.QrCodeOrder>(
    context
) {
    /** How the rows show their time. */
    var style: RecentOrdersStyle = RecentOrdersStyle.DEFAULT

    /** The order at [position], or null outside the list. */
    override fun getItem(position: Int): QrCodeOrderResp.QrCodeOrder? =
        super.getItem(position) as QrCodeOrderResp.QrCodeOrder?

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val viewHolder = holder as ViewHolder
        // Reads mDataList directly instead of going through getItem, so the position must lie
        // inside the list.
        val order = mDataList[position]
        ImageLoader.loadImageWithPlaceholder(
            viewHolder.avatarView, order.memberAvatar, DrawableRes.cv_avatar_default
        )
        viewHolder.nameView.text = order.memberName
        // The creation time is formatted with the pattern of the current style. This is the only
        // place in the adapter where style is used.
        viewHolder.timeView.text = YearProvider.formatDate(order.createTime,
            style.timePattern)
        // The order amount is formatted by AmountFormatter with its flag set to true.
        viewHolder.moneyView.text = AmountFormatter.formatAmount(order.orderAmount, true)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Inflates with attachToRoot false, because the RecyclerView attaches the row itself.
        val inflate = LayoutInflater.from(mContext)
            .inflate(LayoutRes2.main_item_merchant_transaction, parent, false)
        return ViewHolder(inflate)
    }

    inner class ViewHolder(
        itemView: View
    ) : BaseRecyclerViewHolder(itemView) {
        val avatarView: ImageView
        val nameView: TextView
        val timeView: TextView
        val moneyView: TextView

        init {
            avatarView = itemView.findViewById(IdRes.iv_mt_header)
            nameView = itemView.findViewById(IdRes.tv_mt_name)
            timeView = itemView.findViewById(IdRes.tv_mt_time)
            moneyView = itemView.findViewById(IdRes.tv_mt_money)
            // The whole row is passed to bindClickView after all four views have been found.
            bindClickView(itemView)
        }
    }
}
