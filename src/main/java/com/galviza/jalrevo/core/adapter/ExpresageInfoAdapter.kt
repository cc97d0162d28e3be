/*
 * Renders a timeline list in which each bean's English message and time fill one row, and the
 * row's position decides its marker, text color and line offset. onCreateViewHolder looks up the
 * views once and saves the text view's original colors in the holder, and onBindViewHolder reads
 * them back. Row 0 gets the arrive icon, green text and an 8dp line offset; every other row gets
 * the gray point, no offset and the saved colors.
 */
package com.galviza.jalrevo.core.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.resourceids.LayoutIds
import app.resourceids.ViewIds
import app.theme.ColorRes2
import com.galviza.jalrevo.core.bean.ExpressageInfoBean
import com.galviza.jalrevo.custom_view.ColorIds
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter
import com.blankj.utilcode.util.SizeUtils

class ExpresageInfoAdapter(context: Context?) :
    BaseRecyclerViewAdapter<ExpressageInfoBean>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(mContext)
            .inflate(LayoutIds.core_item_expressage_info, parent, false)
        val holder = ViewHolder(view)
        holder.arriveIcon = view.findViewById(ViewIds.gieaArriveIcon)
        holder.grayPoint = view.findViewById(ViewIds.gieaGrayPoint)
        holder.expressageText = view.findViewById(ViewIds.gieaExpressageTv)
        holder.timeText = view.findViewById(ViewIds.gieaTimeTv)
        holder.lineView = view.findViewById(ViewIds.gieaLine)
        // Captures the layout's own colors before any bind changes them, so a recycled holder that
        // was last bound as row 0 can be turned back from green.
        holder.defaultTextColors = holder.expressageText.textColors
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A position at or beyond the data size leaves the holder showing whatever it showed
        // before.
        if (position < mDataList.size) {
            val bean = mDataList[position]
            val h = holder as ViewHolder
            h.expressageText.text = bean.messageEng
            val dateTime = bean.time
            h.timeText.text = dateTime
            val arriveImage = h.arriveIcon
            val view = h.grayPoint
            val textView = h.expressageText
            val lineView = h.lineView
            // Only the first row gets the arrive marker and green text, and its line's top margin
            // becomes 8dp.
            if (position == 0) {
                arriveImage.visibility = View.VISIBLE
                view.visibility = View.GONE
                textView.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        ColorIds.app_color_green_23D184
                    )
                )
                arriveImage.setImageResource(DrawableIds.cv_icon_expressage_arrive)
                // dp2px scales by screen density; 8dp at density 2 gives 16px.
                val topMargin = SizeUtils.dp2px(8f)
                val lineParam = lineView.layoutParams as RelativeLayout.LayoutParams
                lineParam.topMargin = topMargin
            } else {
                // Other rows swap the arrive icon for the gray point.
                arriveImage.visibility = View.GONE
                view.visibility = View.VISIBLE
                if (position == 0) {
                    arriveImage.visibility = View.VISIBLE
                    view.visibility = View.GONE
                    textView.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            ColorRes2.ppColorPrimary
                        )
                    )
                    arriveImage.setImageResource(DrawableIds.cv_icon_bus)
                    val topMargin = SizeUtils.dp2px(8f)
                    val lineParam = lineView.layoutParams as RelativeLayout.LayoutParams
                    lineParam.topMargin = topMargin
                } else {
                    arriveImage.visibility = View.GONE
                    view.visibility = View.VISIBLE
                    // The margin is reset to 0 because a recycled holder may still carry the 8dp
                    // offset from an earlier row-0 bind.
                    val lineParam = lineView.layoutParams as RelativeLayout.LayoutParams
                    lineParam.topMargin = 0
                    textView.setTextColor(h.defaultTextColors)
                }
            }
        }
    }

    /**
     * Holds the views looked up once in onCreateViewHolder; all are lateinit, so a holder built
     * any other way throws on first access.
     */
    inner class ViewHolder(itemView: View) : BaseRecyclerViewHolder(itemView) {
        lateinit var arriveIcon: ImageView
        lateinit var grayPoint: ImageView
        lateinit var expressageText: TextView
        lateinit var timeText: TextView
        lateinit var lineView: View
        lateinit var defaultTextColors: ColorStateList
    }
}
