package com.galviza.jalrevo.teller.ui.view

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.galviza.jalrevo.core.util.AmountFormatUtils
import app.resources11.IdRes
import app.resources2.LayoutRes

/**
 * The marker over a selected bar of the commission chart: the bar's x label (from the axis
 * formatter) and its amount.
 */
class XYMarkerView(context: Context, private val xAxisValueFormatter: IAxisValueFormatter?) :
    MarkerView(context, LayoutRes.qt_view_agent_chart_marker) {

    private val contentView: TextView = findViewById(IdRes.qvacm_content)

    override fun refreshContent(e: Entry, highlight: Highlight) {
        val label = xAxisValueFormatter?.getFormattedValue(e.x, null) ?: ""
        contentView.text = "$label ${AmountFormatUtils.formatAmount(e.y.toLong())}".trim()
        super.refreshContent(e, highlight)
    }
}
