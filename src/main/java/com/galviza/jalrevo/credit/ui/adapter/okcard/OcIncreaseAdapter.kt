/*
 * Implements MultipleRvAdapter's item hooks to build and fill the rows of credit-increase tasks.
 * Each row shows a title and an icon, choosing the dark or light icon URL by the activity's mode.
 * It then switches on the item's complete flag. Finished tasks show a signed credit amount. Open
 * tasks show an action button labelled from buttonMsg.
 */
package com.galviza.jalrevo.credit.ui.adapter.okcard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.credit.bean.resp.OcIncreaseListData
import com.galviza.jalrevo.custom_view.adapter.MultipleRvAdapter
import app.resources7.LayoutIds
import app.resources7.ViewIds
import app.util.CommonUtils as AmountFormatter

/**
 * Rows of the credit-increase tasks. The context must be a BaseActivity: it picks the dark or light
 * icon.
 */
class OcIncreaseAdapter(
    context: Context,
    data: MutableList<OcIncreaseListData?>
) : MultipleRvAdapter<OcIncreaseListData?>(context, data) {

    override fun onCreateItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return OcIncreaseViewHolder(
            LayoutInflater.from(context)
                .inflate(LayoutIds.cs_oc_increase_item, parent, false)
        )
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Entries must be non-null at bind time, because this non-null cast fails on a null entry.
        val item = data[position] as OcIncreaseListData

        val viewHolder = holder as OcIncreaseViewHolder
        viewHolder.nameView.text = item.title
        //加载图片
        val glideUrl = if ((context as BaseActivity).isDarkMode()) {
            item.iconUrlDark
        } else {
            item.iconUrl
        }
        Glide.with(context)
            .load(glideUrl)
            .into(viewHolder.iconView)
        // A missing complete flag counts as not complete, so the row shows the action button.
        val isComplete = item.complete ?: false
        if (isComplete) {
            // A null creditQuota is treated as 0 and therefore gets the plus sign; a quota of 500
            // becomes "+" followed by the currency-prefixed 500 with no decimals.
            val amountStr = if ((item.creditQuota ?: 0L) >= 0L) {
                "+" + AmountFormatter.prefixCurrency(
                    AmountFormatter.formatAmountNoDecimals(item.creditQuota ?: 0L), true
                )
            } else {
                "-" + AmountFormatter.prefixCurrency(
                    AmountFormatter.formatAmountNoDecimals(item.creditQuota ?: 0L), true
                )
            }
            // Each branch sets the visibility of all three views because holders are recycled
            // between complete and open rows.
            viewHolder.amountView.text = amountStr
            viewHolder.amountView.visibility = View.VISIBLE
            viewHolder.contentView.visibility = View.GONE
            viewHolder.buttonView.visibility = View.GONE
        } else {
            viewHolder.contentView.text = item.content
            viewHolder.amountView.visibility = View.GONE
            viewHolder.contentView.visibility = View.GONE
            viewHolder.buttonView.visibility = View.VISIBLE
            // A null or empty buttonMsg sets the label to an empty string, so a recycled row does
            // not keep an earlier label.
            viewHolder.buttonView.text = if ((item.buttonMsg != null && item.buttonMsg.isNotEmpty())) {
                item.buttonMsg
            } else {
                ""
            }
        }
    }

    class OcIncreaseViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        @JvmField
        val nameView: TextView = itemView.findViewById(ViewIds.increase_name_tv)
        @JvmField
        val contentView: TextView = itemView.findViewById(ViewIds.increase_content_tv)
        @JvmField
        val amountView: TextView = itemView.findViewById(ViewIds.increase_amount_tv)
        @JvmField
        val buttonView: TextView = itemView.findViewById(ViewIds.oc_increase_tv)
        @JvmField
        val iconView: ImageView = itemView.findViewById(ViewIds.increase_img)
    }
}
