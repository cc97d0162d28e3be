/*
 * Renders cash withdrawal history rows from BaseRecyclerViewAdapter's mDataList of
 * ReferEarnWithDraw, reusing the jp_item_cs_history layout. onBindViewHolder first hides the
 * action button, amount, status label and risk text. It then picks one branch from the record's
 * status, and for statuses no branch names it also checks commentEnable, to set colors, labels and
 * the action button's look. Finally it fills the name, time and amount for every row. The action
 * button and the status label are the two views handed to bindClickView.
 */
package com.galviza.jalrevo.jara_packet.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.camera.core.impl.StringHelpers
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.resources11.ColorRes2
import app.resources11.DrawableRes2
import app.resources11.IdRes
import app.resources11.LayoutRes
import app.resources11.StringRes2
import app.theme.ColorRes2 as ColorRes
import app.resources9.ResourceIds
import app.util.CommonUtils
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.custom_view.ColorIds
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter
import com.galviza.jalrevo.jara_packet.bean.resp.ReferEarnWithDraw

/**
 * recyclerview adapter of cash withdraw history
 */
class ReferEarnWithdrawRVAdapter(context: Context?) :
    BaseRecyclerViewAdapter<ReferEarnWithDraw>(context) {

    /**
     * Same class name as in the rewards adapter, but this is a separate inner class with two extra
     * views.
     */
    inner class ReferEarnHistoryViewHolder(itemView: View?) :
        BaseRecyclerViewHolder(itemView!!) {
        val nameText: TextView = itemView!!.findViewById(IdRes.jp_history_name)

        val timeText: TextView = itemView!!.findViewById(IdRes.jp_history_time)

        val amountText: TextView = itemView!!.findViewById(IdRes.jp_history_amount)

        val failedText: TextView = itemView!!.findViewById(IdRes.jp_history_failed)

        val actionButton: TextView = itemView!!.findViewById(IdRes.jp_history_action)

        val riskDescText: TextView = itemView!!.findViewById(IdRes.jp_history_risk_desc)

        /**
         * Both the action button and the failed/processing label are passed to bindClickView,
         * while the name, time, amount and risk text are not.
         */
        init {
            bindClickView(actionButton)
            bindClickView(failedText)
        }
    }

    /**
     * The second parameter is the view type RecyclerView supplies; it is ignored, so every row
     * uses one layout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        position: Int
    ): RecyclerView.ViewHolder {
        return ReferEarnHistoryViewHolder(
            LayoutInflater.from(context).inflate(
                LayoutRes.jp_item_cs_history, parent, false
            )
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val vh = holder as ReferEarnHistoryViewHolder
        // Resetting these four views on each bind keeps a recycled row from showing views left
        // visible by a previous record; each branch below turns on only what it needs.
        vh.actionButton.visibility = View.GONE
        vh.amountText.visibility = View.GONE
        vh.failedText.visibility = View.GONE
        vh.riskDescText.visibility = View.GONE
        val bean = mDataList[position]
        // Status 2 is the failed state: the label reads core_failed and the risk description
        // appears, while the action button and the amount stay hidden.
        if (bean.status == 2) {
            vh.nameText.setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorRes2.jp_history_failed
                )
            )
            vh.timeText.setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorRes2.jp_history_processing
                )
            )
            vh.failedText.setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorRes2.jp_history_failed
                )
            )
            vh.failedText.visibility = View.VISIBLE
            vh.riskDescText.visibility = View.VISIBLE
            vh.failedText.text = context.getString(ResourceIds.core_failed)
        } else if (mDataList[position].status == 3 || mDataList[position].status == 4 || mDataList[position].status == 5) {
            // Statuses 3, 4 and 5 share one look: warning colors, a core_processing label and a
            // resolve action button.
            vh.nameText.setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorRes.ppColorWarning
                )
            )
            vh.timeText.setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorRes2.jp_history_processing
                )
            )
            vh.failedText.setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorRes.ppColorWarning
                )
            )
            vh.failedText.visibility = View.VISIBLE
            vh.failedText.text = context.getString(ResourceIds.core_processing)
            // The background, text and text color of actionButton must all be set here, because a
            // recycled row may still carry the withdraw or share look.
            vh.actionButton.visibility = View.VISIBLE
            vh.actionButton.background =
                ContextCompat.getDrawable(context, DrawableRes2.jp_resolve_btn_r6_bg)
            vh.actionButton.text = context.getString(StringRes2.jp_resolve)
            vh.actionButton.setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorRes.ppColorTextPrimary
                )
            )
        } else if (mDataList[position].status == 0) {
            // Status 0 shows the jp_waiting2 label in the processing color and a withdraw action
            // button.
            vh.nameText.setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorRes2.jp_history_processing
                )
            )
            vh.timeText.setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorRes2.jp_history_processing
                )
            )
            vh.failedText.setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorRes2.jp_history_processing
                )
            )
            vh.failedText.visibility = View.VISIBLE
            vh.failedText.text = context.getString(StringRes2.jp_waiting2)
            vh.actionButton.visibility = View.VISIBLE
            vh.actionButton.background =
                ContextCompat.getDrawable(context, DrawableRes2.jp_withdraw_btn_r6_bg)
            vh.actionButton.text = context.getString(StringRes2.jp_withdraw)
            vh.actionButton.setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorRes.ppColorTextBase
                )
            )
        } else {
            // Every other status, for example 1, shows the amount in the success color.
            // commentEnable decides whether a share action button is added and whether the time
            // uses the processing color or white.
            if (mDataList[position].commentEnable) {
                vh.nameText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        ColorIds.cv_text_color_white
                    )
                )
                vh.timeText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        ColorRes2.jp_history_processing
                    )
                )
                vh.amountText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        ColorRes2.jp_history_succ
                    )
                )
                vh.amountText.visibility = View.VISIBLE
                vh.actionButton.visibility = View.VISIBLE
                vh.actionButton.background =
                    ContextCompat.getDrawable(context, DrawableRes2.jp_share_btn_r6_bg)
                vh.actionButton.text = context.getString(StringRes2.jp_share_earn)
                vh.actionButton.setTextColor(
                    ContextCompat.getColor(
                        context,
                        ColorRes.ppColorTextBase
                    )
                )
            } else {
                // Without commentEnable there is no action button and the failed label stays
                // hidden, so the row is text only.
                vh.nameText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        ColorIds.cv_text_color_white
                    )
                )
                vh.timeText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        ColorIds.cv_text_color_white
                    )
                )
                vh.amountText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        ColorRes2.jp_history_succ
                    )
                )
                vh.amountText.visibility = View.VISIBLE
            }
        }
        // Runs for every status: the result of StringHelpers.concat on the currency symbol and the
        // integer-part amount is the format argument of jp_refer_earn_s.
        vh.nameText.text = context.resources.getString(
            StringRes2.jp_refer_earn_s,
            StringHelpers.concat(
                BaseApplication.getCurrencySymbol(), CommonUtils.formatAmountIntegerPart(
                    mDataList[position].amount
                )
            )
        )
        // Uses updateTime, whereas the rewards adapter shows createTime.
        vh.timeText.text = CommonUtils.formatRelativeDateTime(mDataList[position].updateTime)
        // Always set, even though amountText is visible only in the final else branch.
        ScreenHelpers.setJoinedText(
            "+ ",
            BaseApplication.getCurrencySymbol(),
            CommonUtils.formatAmountIntegerPart(
                mDataList[position].amount
            ),
            vh.amountText
        )
    }

    /**
     * Counts mDataList, the same list onBindViewHolder indexes by position.
     */
    override fun getItemCount(): Int {
        return mDataList.size
    }
}
