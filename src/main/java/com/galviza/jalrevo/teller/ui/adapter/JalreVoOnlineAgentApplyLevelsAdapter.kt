/*
 * Shows a list of commission entries, one row per entry, with a service title and three level
 * rates. onCreateViewHolder inflates the row layout and wraps it in a holder that caches the four
 * text views. onBindViewHolder then reads the entry at that position from mDataList and fills
 * those views. Each rate first goes through shortRate and is then styled as two spans.
 */
package com.galviza.jalrevo.teller.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.custom_view.ColorRes
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter
import com.galviza.jalrevo.teller.bean.resp.QueryAgencyCommissionInfoData
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import app.resources9.ResourceIds as CoreStringIds
import app.resources11.IdRes
import app.resources2.LayoutRes

class JalreVoOnlineAgentApplyLevelsAdapter(context: Context) :
    BaseRecyclerViewAdapter<QueryAgencyCommissionInfoData>(context) {

    /**
     * Looks up the four text views once per inflated row, so binding only sets text and never
     * searches the view tree.
     */
    inner class JalreVoOnlineAgentApplyLevelsViewHolder(view: View) : BaseRecyclerViewHolder(view) {
        val titleView: TextView = itemView.findViewById(IdRes.qipoaal_title)
        val level1View: TextView = itemView.findViewById(IdRes.qipoaal_level1)
        val level2View: TextView = itemView.findViewById(IdRes.qipoaal_level2)
        val level3View: TextView = itemView.findViewById(IdRes.qipoaal_level3)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(mContext).inflate(LayoutRes.qt_item_pp_online_agent_apply_levels,parent,false)
        return JalreVoOnlineAgentApplyLevelsViewHolder(view)
    }

    /**
     * Any exception while binding is only logged.
     * The row then keeps whatever text was already set, including text left from a recycled row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates this holder type. A second
        // view type would need its own branch here.
        val holderView = holder as JalreVoOnlineAgentApplyLevelsViewHolder
        try {
            val bean = mDataList[position]
            // A null entry skips every assignment. Like the exception case, the row then keeps
            // whatever text a recycled row left behind.
            if (null != bean) {
                holderView.titleView.text = bean.agencyService
                // Each level is two spans: a lower-cased "up to" prefix at 12dp in gray, then the
                // rate at 14dp in black. The rate keeps at most one digit after the decimal point,
                // so "2.50" shows as " 2.5%". A null rate shows as " %".
                holderView.level1View.text = SpanUtils()
                    .append(mContext.resources.getString(CoreStringIds.core_up_to).lowercase())
                    .setFontSize(SizeUtils.dp2px(12f))
                    .setForegroundColor(
                        mContext.resources.getColor(
                            ColorRes.text_color_gray3
                        )
                    )
                    .setFontFamily("sans-serif")
                    .append(" " + shortRate(bean.lv1Rate) + "%")
                    .setFontSize(SizeUtils.dp2px(14f))
                    .setForegroundColor(
                        mContext.resources.getColor(
                            ColorRes.text_color_black1
                        )
                    )
                    .setFontFamily("sans-serif-black")
                    .create()
                // Levels 2 and 3 repeat the level 1 span chain and differ only in the rate field
                // they read. A style change must be made in all three chains.
                holderView.level2View.text = SpanUtils()
                    .append(mContext.resources.getString(CoreStringIds.core_up_to).lowercase())
                    .setFontSize(SizeUtils.dp2px(12f))
                    .setForegroundColor(
                        mContext.resources.getColor(
                            ColorRes.text_color_gray3
                        )
                    )
                    .setFontFamily("sans-serif")
                    .append(" " + shortRate(bean.lv2Rate) + "%")
                    .setFontSize(SizeUtils.dp2px(14f))
                    .setForegroundColor(
                        mContext.resources.getColor(
                            ColorRes.text_color_black1
                        )
                    )
                    .setFontFamily("sans-serif-black")
                    .create()
                holderView.level3View.text = SpanUtils()
                    .append(mContext.resources.getString(CoreStringIds.core_up_to).lowercase())
                    .setFontSize(SizeUtils.dp2px(12f))
                    .setForegroundColor(
                        mContext.resources.getColor(
                            ColorRes.text_color_gray3
                        )
                    )
                    .setFontFamily("sans-serif")
                    .append(" " + shortRate(bean.lv3Rate) + "%")
                    .setFontSize(SizeUtils.dp2px(14f))
                    .setForegroundColor(
                        mContext.resources.getColor(
                            ColorRes.text_color_black1
                        )
                    )
                    .setFontFamily("sans-serif-black")
                    .create()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Cuts the rate text at the first '.' and keeps the dot plus at most one character after it.
     * Text without a dot is returned unchanged. For example, "12.345" has its dot at index 2, so
     * take(4) gives "12.3"; "8" stays "8".
     */
    private fun shortRate(rate: CharSequence?): CharSequence {
        if (rate == null) return ""
        val dot = rate.indexOf('.')
        // take clamps to the text's length and does not throw. So "5." (dot at 1, take(3)) stays
        // "5.", and a trailing dot is kept.
        return if (dot < 0) rate else rate.take(dot + 2)
    }

}
