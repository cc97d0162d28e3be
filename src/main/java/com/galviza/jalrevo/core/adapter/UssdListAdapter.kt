/*
 * Shows USSD entries as a list that mixes header rows and instruction rows. getItemViewType
 * returns 0 for an item with neither opGuide nor funDescri, and both onCreateViewHolder and
 * onBindViewHolder branch on that value. Header rows show the channel icon and name; other rows
 * show the function description above the operation guide.
 */
package com.galviza.jalrevo.core.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resourceids.LayoutIds
import app.resourceids.ViewIds
import app.util.CommonUtils
import com.galviza.jalrevo.core.bean.rsp.UssdListRsp
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter

class UssdListAdapter(context: Context?) :
    BaseRecyclerViewAdapter<UssdListRsp?>(context) {
    override fun getItemViewType(position: Int): Int {
        val data = getItem(position) as UssdListRsp?
        return if (data != null) {
            // Null and blank both count as empty. An item with no text becomes a header (0), and
            // an item with either field becomes a row (1). A null item falls back to the base
            // class type.
            if (TextUtils.isEmpty(data.opGuide) && TextUtils.isEmpty(data.funDescri)) 0 else 1
        } else super.getItemViewType(position)
    }

    open inner class ItemHolder(itemView: View) : BaseRecyclerViewHolder(itemView) {
        lateinit var line1Text: TextView
        lateinit var line2Text: TextView
    }

    open inner class HeaderItemHolder(itemView: View) : BaseRecyclerViewHolder(itemView) {
        lateinit var iconView: ImageView
        lateinit var nameText: TextView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = mContext
        val holder: BaseRecyclerViewHolder
        // Type 0 inflates the header layout; any other type, including one returned by super for a
        // null item, inflates the item layout.
        if (viewType == 0) {
            val headerItemView: View = LayoutInflater.from(context)
                .inflate(LayoutIds.core_layout_ussd_head_item, parent, false)
            holder = HeaderItemHolder(headerItemView)
            holder.iconView =
                headerItemView.findViewById(ViewIds.ivIcon)
            holder.nameText = headerItemView.findViewById(ViewIds.tvName)
        } else {
            val v: View = LayoutInflater.from(context)
                .inflate(LayoutIds.core_layout_ussd_item, parent, false)
            holder = ItemHolder(v)
            holder.line1Text = v.findViewById(ViewIds.tvLine1)
            holder.line2Text = v.findViewById(ViewIds.tvLine2)
            // Only item rows pass their root view to bindClickView; headers get no such call.
            holder.bindClickView(v)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 0) {
            val header = holder as HeaderItemHolder
            val data = getItem(position) as UssdListRsp?
            CommonUtils.loadImageWithDefault(
                header.iconView,
                data!!.channelUrl,
                DrawableIds.cv_mobile_wallet_icon
            )
            header.nameText.text = data.channelName
        } else {
            // Type-1 rows put funDescri on the first line and opGuide on the second. Either may be
            // empty, since type 1 needs only one of them.
            val ItemHolder = holder as ItemHolder
            val data = getItem(position) as UssdListRsp?
            ItemHolder.line1Text.text = data!!.funDescri
            ItemHolder.line2Text.text = data!!.opGuide
        }
    }
}
