/*
 * Renders a vertical list of BillProcessData2 steps, each with two text lines, a check icon and a
 * connector line below it. onCreateViewHolder looks up the four child views once and stores them
 * in the holder's lateinit fields, and onBindViewHolder then fills them from dataList. The icon is
 * purple for a selected step and gray otherwise. The connector is hidden on the last row and
 * otherwise tinted by whether the following step is selected.
 */
package com.galviza.jalrevo.core.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.core.bean.BillProcessData2
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter
import app.resources9.LayoutIds
import app.resources9.ViewIds
import app.theme.ColorRes2 as ColorRes

class BillProcessAdapter (context: Context) :
    BaseRecyclerViewAdapter<BillProcessData2>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(context).inflate(LayoutIds.core_item_bill_process, parent, false)
        return ViewHolder(inflate).apply {
            checkImageView = inflate.findViewById(ViewIds.cib_checkiv)
            expressageText = inflate.findViewById(ViewIds.cib_ExpressageTv)
            timeText = inflate.findViewById(ViewIds.cib_TimeTv)
            lineView = inflate.findViewById(ViewIds.cib_Line)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions at or past the end of dataList bind nothing and leave the holder as it was.
        if (position >= dataList.size) {
            return
        }
        val checkBillProcessData2: BillProcessData2 = dataList[position] as BillProcessData2
        val viewHolder: ViewHolder = holder as ViewHolder
        viewHolder.expressageText.setText(checkBillProcessData2.shortTips)
        viewHolder.timeText.setText(checkBillProcessData2.tips)

        // 设置底部最后一条线条为不可见
        val lastIndex = dataList.size - 1
        val line: View = viewHolder.lineView
        if (position == lastIndex) {
            line.visibility = View.GONE
        } else {
            line.visibility = View.VISIBLE
        }

        // 上下两条数据有效情况分析
        var nextData: BillProcessData2? = null
        // Only a row that is not last has a following step; for the last row nextData stays null,
        // and its line, already hidden, keeps its old color.
        if (position != dataList.size - 1 && dataList.size > 1) {
            nextData = dataList[position + 1] as BillProcessData2
        }

        if (nextData != null) {
            // For steps [selected, selected, unselected], row 0's line is primary, row 1's is gray
            // and row 2's is hidden.
            if (nextData.selected) { // 下一条数据被选中
                line.setBackgroundColor(context.getResources().getColor(ColorRes.ppColorPrimary))
            } else { // 下一条数据没选中
                line.setBackgroundColor(Color.parseColor("#DFE0E1"))
            }
        }

        val selected = checkBillProcessData2.selected
        val checkImageView: ImageView = viewHolder.checkImageView
        if (selected) {
            checkImageView.setImageResource(DrawableIds.cv_check_purple)
        } else {
            checkImageView.setImageResource(DrawableIds.cv_check_gray)
        }
    }

    inner class ViewHolder(itemView: View) :
        BaseRecyclerViewHolder(itemView) {
        lateinit var checkImageView: ImageView
        lateinit var expressageText: TextView
        lateinit var timeText: TextView
        lateinit var lineView: View
    }
}
