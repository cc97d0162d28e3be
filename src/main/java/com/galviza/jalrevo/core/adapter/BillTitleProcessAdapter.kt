/*
 * Renders BillProcessTitleData1 steps as cells sized to a quarter of the screen width, each with a
 * title, a check icon and connector lines above and below. The top line is hidden on the first
 * cell and the bottom line on the last, so a one-item list shows neither. The top line is tinted
 * by the cell's own checked flag and the bottom line by the next item's, so the segments on either
 * side of a cell boundary match in color. Child views are held as Lazy values in the holder and
 * read through value.
 */
package com.galviza.jalrevo.core.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.core.bean.BillProcessTitleData1
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter
import com.galviza.jalrevo.util.ScreenUtils
import app.resources9.LayoutIds
import app.resources9.ViewIds
import app.lazy.LazyFacade
import kotlin.Lazy as LazyValue
import app.theme.ColorRes2 as ColorRes
import com.galviza.jalrevo.core.R

class BillTitleProcessAdapter (context: Context) :
    BaseRecyclerViewAdapter<BillProcessTitleData1>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(context).inflate(LayoutIds.core_item_bill_data_process1, parent, false)
        return ViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder: ViewHolder = holder as ViewHolder
        val checkBillProcessTitleData1: BillProcessTitleData1 = dataList[position] as BillProcessTitleData1
        // Both lines are reset to visible first because recycled holders may carry the GONE set
        // for an earlier first or last position.
        viewHolder.topLine.value.visibility = View.VISIBLE
        viewHolder.bottomLine.value.visibility = View.VISIBLE
        val nextData: BillProcessTitleData1?
        val prevData: BillProcessTitleData1?
        if (position == ZERO_INDEX) {
            viewHolder.topLine.value.visibility = View.GONE
            if (position == dataList.size - 1) {
                viewHolder.bottomLine.value.visibility = View.GONE
            }
            prevData = null
            nextData = if (dataList.size > 1) {
                dataList[position + 1] as BillProcessTitleData1
            } else {
                null
            }
        } else if (position == dataList.size - 1) {
            nextData = null
            prevData = if (dataList.size > 1) {
                dataList[position - 1] as BillProcessTitleData1
            } else {
                null
            }
            viewHolder.bottomLine.value.visibility = View.GONE
        } else {
            // Middle positions always have neighbors on both sides.
            nextData = dataList[position + 1] as BillProcessTitleData1
            prevData = dataList[position - 1] as BillProcessTitleData1
        }

        val checked = checkBillProcessTitleData1.checked
        val shortTips = checkBillProcessTitleData1.shortTips
        if (checked) {
            viewHolder.checkIcon.value.setImageResource(DrawableIds.cv_check_purple)
        } else {
            viewHolder.checkIcon.value.setImageResource(DrawableIds.cv_check_gray)
        }

        viewHolder.titleText.value.text = shortTips

        val notSelectedColor = Color.parseColor("#DFE0E1")

        if (checkBillProcessTitleData1.checked) {
            viewHolder.topLine.value.setBackgroundColor(context.resources.getColor(ColorRes.ppColorPrimary))
        } else {
            viewHolder.topLine.value.setBackgroundColor(notSelectedColor)
        }

        // For items [checked, checked, unchecked], cell 1 has a primary top line and a gray bottom
        // line, while cell 0's bottom line is primary; the last cell has no next item, and its
        // hidden bottom line keeps its old color.
        if (nextData != null) {
            if (nextData.checked) {
                viewHolder.bottomLine.value.setBackgroundColor(context.resources.getColor(ColorRes.ppColorPrimary))
            } else {
                viewHolder.bottomLine.value.setBackgroundColor(notSelectedColor)
            }
        }
    }

    inner class ViewHolder(itemView: View) :
        BaseRecyclerViewHolder(itemView) {
        val titleText: LazyValue<TextView> = LazyFacade.of { itemView.findViewById<TextView>(R.id.cib_ExpressageTv2) }
        val bottomLine: LazyValue<View> = LazyFacade.of { itemView.findViewById<View>(R.id.cib_BottomLine1) }
        val topLine: LazyValue<View> = LazyFacade.of { itemView.findViewById<View>(R.id.cib_TopLine1) }
        val checkIcon: LazyValue<ImageView> = LazyFacade.of { itemView.findViewById<ImageView>(R.id.cib_checkiv2) }

        init {
            itemView.findViewById<ConstraintLayout>(ViewIds.cib_root).apply {
                // Each cell takes a quarter of the screen width, so four cells fill the screen
                // across.
                layoutParams.width = ScreenUtils.getScreenWidth() / 4
            }
        }
    }

    companion object {
        const val ZERO_INDEX = 0
    }
}
