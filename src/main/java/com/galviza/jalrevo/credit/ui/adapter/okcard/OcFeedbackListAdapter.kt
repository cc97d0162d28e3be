/*
 * Shows a user's feedback history, one row per OcFeedbackHistoryDetail. An empty list gets a
 * dedicated layout whose write-feedback text is wired to HomeClickListener with code 20. Otherwise
 * each row shows the feedback type, a status badge, the optional content, the creation time and a
 * copy icon. The copy icon passes the row's item and this adapter to ClickDispatcher with code 3.
 */
package com.galviza.jalrevo.credit.ui.adapter.okcard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.credit.callback2.HomeClickListener
import app.installment.ClickDispatcher
import app.resources7.ColorIds
import app.resources7.DrawableIds
import app.resources7.LayoutIds
import app.resources7.ResourceIds
import app.resources7.ViewIds
import app.util.CommonUtils as AmountFormatter
import app.view.setDebouncedClickListener
import app.view.setVisibleOrGone

import com.galviza.jalrevo.credit.bean.resp.OcFeedbackHistoryDetail
import com.galviza.jalrevo.custom_view.adapter.MultipleRvAdapter

class OcFeedbackListAdapter(context: Context, data: MutableList<OcFeedbackHistoryDetail>) :
    MultipleRvAdapter<OcFeedbackHistoryDetail>(context, data) {

    override fun onCreateItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return OcFeedbackListViewHolder(
            LayoutInflater.from(context).inflate(
                LayoutIds.cs_oc_feedback_item,
                parent,
                false
            )
        )
    }

    /**
     * The listener is attached once, when the empty view is inflated, rather than on bind.
     */
    override fun createEmptyViewHolder(parent: ViewGroup): EmptyViewHolder {
        val emptyView =
            LayoutInflater.from(context).inflate(LayoutIds.cs_oc_feedback_empty, parent, false)
        val writeFeedbackTv: View = emptyView.findViewById(ViewIds.write_feedback_tv)
        setDebouncedClickListener(HomeClickListener(20), writeFeedbackTv)
        return EmptyViewHolder(emptyView)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as OcFeedbackListViewHolder).apply {
            val item = data[position]
            feedbackTitleTv.text = item.feedbackType
            // Status 2 is the only completed value, and any other status gets the ongoing style.
            // Both branches set text colour, background and text, so a recycled row never mixes
            // the two styles.
            when (item.status) {
                2 -> {
                    //已完成
                    feedbackStatusTv.setTextColor(
                        ContextCompat.getColor(
                            context,
                            ColorIds.cs_oc_feed_complete_txt_color
                        )
                    )
                    feedbackStatusTv.background =
                        context.resources.getDrawable(DrawableIds.cs_oc_feedback_status_tv_bg)
                    feedbackStatusTv.text =
                        context.getString(ResourceIds.cs_oc_feedback_completed)
                }
                else -> {
                    //进行中
                    feedbackStatusTv.setTextColor(
                        ContextCompat.getColor(
                            context,
                            ColorIds.cs_oc_feed_uncomplete_txt_color
                        )
                    )
                    feedbackStatusTv.background =
                        context.resources.getDrawable(DrawableIds.cs_oc_feedback_status_tv_bg2)
                    feedbackStatusTv.text =
                        context.getString(ResourceIds.cs_oc_feedback_ongoing)
                }
            }
            // The content line is hidden when content is null or empty. For example, a null
            // content gives GONE and the text is then set to null.
            feedbackNoTv.setVisibleOrGone(!item.content.isNullOrEmpty())
            feedbackNoTv.text = item.content
            // A missing createTime falls back to 0L instead of leaving the field blank. The
            // pattern gives hour:minute, then abbreviated month, day and year.
            feedbackTimeTv.text =
                AmountFormatter.formatDateWithPattern(item.createTime ?: 0L, "HH:mm, MMM dd, yyyy")
            // The listener carries the item object bound at this moment rather than its position.
            setDebouncedClickListener(
                ClickDispatcher(
                    3,
                    this@OcFeedbackListAdapter,
                    item
                ), copyImg
            )
        }
    }

    /**
     * Holds the row's views, looked up once when the row is inflated.
     */
    class OcFeedbackListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val feedbackTitleTv: TextView = itemView.findViewById(ViewIds.feedback_title_tv)
        val feedbackStatusTv: TextView = itemView.findViewById(ViewIds.feedback_status_tv)
        val feedbackNoTv: TextView = itemView.findViewById(ViewIds.feedback_no_tv)
        val copyImg: ImageView = itemView.findViewById(ViewIds.copy_img)
        val feedbackTimeTv: TextView = itemView.findViewById(ViewIds.feedback_time_tv)
    }
}
