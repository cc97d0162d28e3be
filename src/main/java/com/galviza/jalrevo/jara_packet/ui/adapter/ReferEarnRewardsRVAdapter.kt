/*
 * Renders cash reward history rows from a list of ReferEarnRewardsResp, each showing the type
 * name, a relative creation time and a plus-signed amount. Unlike the other two adapters it
 * extends RecyclerView.Adapter directly, so the caller must assign both context and items before
 * the list is laid out. onCreateViewHolder inflates jp_item_cs_history, and onBindViewHolder casts
 * each element of items at bind time.
 */
package com.galviza.jalrevo.jara_packet.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources11.ColorRes2
import app.resources11.IdRes
import app.resources11.LayoutRes
import app.util.CommonUtils
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.custom_view.ColorIds
import com.galviza.jalrevo.jara_packet.bean.resp.ReferEarnRewardsResp

/**
 * recyclerView adapter of cash rewards history
 */
class ReferEarnRewardsRVAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    /**
     * Used for inflation and color lookup; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    inner class ReferEarnHistoryViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val nameText: TextView = itemView.findViewById<TextView>(IdRes.jp_history_name)

        val timeText: TextView = itemView.findViewById<TextView>(IdRes.jp_history_time)

        val amountText: TextView = itemView.findViewById<TextView>(IdRes.jp_history_amount)

        val failedText: TextView = itemView.findViewById<TextView>(IdRes.jp_history_failed)
    }

    /**
     * Star-projected, so element types are not checked until onBindViewHolder casts them, and a
     * null element fails at bean!!.
     */
    lateinit var items: ArrayList<*>

    override fun onCreateViewHolder(
        parent: ViewGroup,
        position: Int
    ): RecyclerView.ViewHolder {
        return ReferEarnHistoryViewHolder(
            LayoutInflater.from(context)
                .inflate(LayoutRes.jp_item_cs_history, parent, false)
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val vh = holder as ReferEarnHistoryViewHolder
        // Colors and the hidden failed label are applied on every bind, so every row looks the
        // same no matter which record a reused holder showed before.
        vh.nameText.setTextColor(context.resources.getColor(ColorIds.cv_text_color_white))
        vh.timeText.setTextColor(context.resources.getColor(ColorIds.cv_text_color_white))
        vh.amountText.setTextColor(context.resources.getColor(ColorRes2.jp_history_succ))
        vh.failedText.visibility = View.GONE
        val bean = items[position] as ReferEarnRewardsResp?
        vh.nameText.text = bean!!.typeName
        vh.timeText.text = CommonUtils.formatRelativeDateTime(bean.createTime)
        // Hands the "+ " prefix, the currency symbol and the integer-formatted amount to
        // setJoinedText together with amountText.
        ScreenHelpers.setJoinedText(
            "+ ",
            BaseApplication.getCurrencySymbol(),
            CommonUtils.formatAmountIntegerPart(bean.amount),
            vh.amountText
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
