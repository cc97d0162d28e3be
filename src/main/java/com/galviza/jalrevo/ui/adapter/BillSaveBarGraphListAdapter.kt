package com.galviza.jalrevo.ui.adapter

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.R
import com.galviza.jalrevo.core.bean.BillSavingBarGraphBean
import com.galviza.jalrevo.util.ScreenUtils

/**
 * Bars of the monthly savings page, one a month: the bar's height is the month's amount against
 * the common maximum, the selected month is drawn in full colour and the others faded, and the
 * month ("yyyy-MM") is shown by its month part under the bar. Rows are built in code.
 */
class BillSaveBarGraphListAdapter(private val context: Context) :
    RecyclerView.Adapter<BillSaveBarGraphListAdapter.BarViewHolder>() {

    var data: List<BillSavingBarGraphBean> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BarViewHolder {
        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        column.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        val padding = ScreenUtils.dip2px(8f)
        column.setPadding(padding, 0, padding, 0)
        column.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.dip2px(BAR_MAX_HEIGHT_DP + 32f)
        )
        val bar = View(context)
        column.addView(bar, LinearLayout.LayoutParams(ScreenUtils.dip2px(20f), 0))
        val monthTv = TextView(context)
        monthTv.gravity = Gravity.CENTER
        monthTv.setPadding(0, ScreenUtils.dip2px(4f), 0, 0)
        column.addView(monthTv, LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return BarViewHolder(column, bar, monthTv)
    }

    override fun onBindViewHolder(holder: BarViewHolder, position: Int) {
        val item = data[position]
        val max = if (item.maxAmount > 0) item.maxAmount else 1L
        val ratio = item.amount.coerceIn(0L, max).toFloat() / max
        val params = holder.bar.layoutParams
        params.height = (ScreenUtils.dip2px(BAR_MAX_HEIGHT_DP) * ratio).toInt()
        holder.bar.layoutParams = params
        holder.bar.setBackgroundColor(ContextCompat.getColor(context, R.color.base_colorPrimary))
        holder.bar.alpha = if (item.isSelected) 1f else 0.3f
        holder.monthTv.text = item.month.substringAfterLast('-')
        holder.monthTv.isSelected = item.isSelected
    }

    override fun getItemCount(): Int = data.size

    class BarViewHolder(itemView: View, val bar: View, val monthTv: TextView) :
        RecyclerView.ViewHolder(itemView)

    companion object {
        /** Height of the bar of the largest month. */
        const val BAR_MAX_HEIGHT_DP = 120f
    }
}
