/*
 * Binds task records into rows of a RecyclerView. onCreateViewHolder inflates the task row into a
 * holder that looks up its views once, and onBindViewHolder fills that holder from the record at
 * the same position in mDataList. Each bind sets the card background, loads the remote icon,
 * writes the title and a frequency label taken from taskType, and enables the go button only when
 * sign is 0. It shows the subtask line only when it has text, and routes go-button clicks through
 * a debounced DispatchingClickListener built with this adapter and the task.
 */
package com.galviza.jalrevo.credit.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.clicklisteners.DispatchingClickListener
import com.galviza.jalrevo.credit.bean.resp.CLTaskResp
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter
import app.resources7.LayoutIds
import app.resources7.ViewIds
import app.util.CommonUtils
import viewutil.ViewUtils

class CLTaskAdapter(context: Context) :
    BaseRecyclerViewAdapter<CLTaskResp.CLTaskData.CLTask>(context) {

    private val backgroundRes = DrawableIds.cv_shape_rect_corner_12_bg_white

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null entry leaves the holder untouched, so the row keeps whatever the recycled holder
        // last showed.
        val task = mDataList[position]
        if (task != null) {
            // The cast relies on every holder coming from onCreateViewHolder below; a holder of
            // any other class would throw ClassCastException here.
            val aHolder = holder as AnniversaryTaskViewHolder
            aHolder.containerLayout.apply {
                setBackgroundResource(backgroundRes)
            }
            val icon = task.taskPicture
            CommonUtils.loadRemoteImage(aHolder.iconView, icon)
            aHolder.titleText.text = task.taskName
            // Types 3, 4 and 5 all read "once". Any value outside 1 to 6 sets nothing, so typeText
            // keeps the text from the holder's previous bind.
            when (task.taskType) {
                1 -> {
                    aHolder.typeText.text = "once/day"
                }
                2 -> {
                    aHolder.typeText.text = "once/week"
                }
                3 -> {
                    aHolder.typeText.text = "once"
                }
                4 -> {
                    aHolder.typeText.text = "once"
                }
                5 -> {
                    aHolder.typeText.text = "once"
                }
                6 -> {
                    aHolder.typeText.text = "once/month"
                }
            }
            // sign = 0, 去完成
            val isGOVisible = task.sign == 0
            // The button is enabled only for sign 0; any other value, such as 1, disables it, but
            // it still receives the click listener below.
            aHolder.goButton.isEnabled = isGOVisible
            // A null or empty subtaskName hides the line; otherwise it is shown and filled on the
            // next line.
            ViewUtils.setVisibleOrGone(aHolder.subtaskText, !TextUtils.isEmpty(task.subtaskName))
            aHolder.subtaskText.text = task.subtaskName
            ViewUtils.setDebouncedClickListener(DispatchingClickListener(24, this, task), aHolder.goButton)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root = LayoutInflater.from(mContext).inflate(
            LayoutIds.cs_item_anniversary_task,
            parent, false
        )
        return AnniversaryTaskViewHolder(root)
    }

    inner class AnniversaryTaskViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val containerLayout: RelativeLayout = itemView.findViewById(ViewIds.rl_container)
        val iconView: ImageView = itemView.findViewById(ViewIds.icon)
        val titleText: TextView = itemView.findViewById(ViewIds.text1)
        val subtitleText: TextView = itemView.findViewById(ViewIds.text2)
        val perDayText: TextView = itemView.findViewById(ViewIds.textPerDay)
        val subtaskText: TextView = itemView.findViewById(ViewIds.text3)
        val typeText: TextView = itemView.findViewById(ViewIds.text4)
        val goButton: TextView = itemView.findViewById(ViewIds.gobtn)
    }
}
