/*
 * Handles taps on a repayment-term row or on its child views in the keep-time dialog, and both
 * callbacks follow the same steps. A row whose plan is marked unavailable is ignored. Otherwise
 * the adapter selects the row, redraws the list and rebuilds the term label from the selected
 * item.
 */
package com.galviza.jalrevo.credit.ui.dialog

import com.galviza.jalrevo.credit.bean.resp.CLRepaymentPlanData
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.resources7.ResourceIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener

class KeepTimeItemClickListener(val fragment: SelectKeepTimeDialogFragment,
                                val termTextView: TextView)
    : OnItemChildClickListener, OnItemClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only an explicit false blocks the tap, so a missing item, a non-CLRepaymentPlanData
        // entry or a null flag lets it through.
        if ((fragment.keepTimeList.getOrNull(position) as? CLRepaymentPlanData)?.available == false)
            return
        fragment.keepTimeAdapter.selectedPosition = position
        fragment.keepTimeAdapter.notifyDataSetChanged()
        // A null selection becomes -1, which fails the range check below and clears the label.
        val termPosition = fragment.keepTimeAdapter.selectedPosition ?: -1
        // Only repayment type 2 shows per-period text. For example, termSpan 3 with unit "D"
        // becomes "3 days", any other unit becomes "3 months", and the result fills the string
        // resource.
        val termUnit = if (fragment.repaymentType == 2
            && termPosition < fragment.keepTimeAdapter.itemCount
            && termPosition > -1) {
            val unit = if (TextUtils.equals("D", fragment.keepTimeAdapter.getItem(termPosition).termSpanUnit)) {
                "days"
            } else "months"
            fragment.getString(ResourceIds.cs_cl_per_period_with_unit,
                String.format("%d %s", fragment.keepTimeAdapter.getItem(termPosition).termSpan, unit))
        } else {
            ""
        }
        termTextView.text=termUnit
    }

    /**
     * Repeats onItemChildClick's steps for a tap on the row itself.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if ((fragment.keepTimeList.getOrNull(position) as? CLRepaymentPlanData)?.available == false)
            return
        fragment.keepTimeAdapter.selectedPosition = position
        fragment.keepTimeAdapter.notifyDataSetChanged()
        val termPosition = fragment.keepTimeAdapter.selectedPosition ?: -1
        val termUnit = if (fragment.repaymentType == 2
            && termPosition < fragment.keepTimeAdapter.itemCount
            && termPosition > -1) {
            val unit = if (TextUtils.equals("D", fragment.keepTimeAdapter.getItem(termPosition).termSpanUnit)) {
                "days"
            } else "months"
            fragment.getString(ResourceIds.cs_cl_per_period_with_unit,
                String.format("%d %s", fragment.keepTimeAdapter.getItem(termPosition).termSpan, unit))
        } else {
            ""
        }
        termTextView.text=termUnit
    }

}
