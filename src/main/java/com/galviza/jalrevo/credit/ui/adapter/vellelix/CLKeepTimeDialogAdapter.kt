/*
 * Renders the choices in a repayment-period dialog as rows with a main line, a secondary line and
 * a checkbox. keepTimeMode, fixed at construction, decides what the two lines say.
 * selectedPosition, which callers may change, decides which row is checked; since rows are drawn
 * by convert, a change to it shows only after the rows rebind. Items marked unavailable are drawn
 * disabled, with greyed text and the tvUnlocked view shown.
 */
package com.galviza.jalrevo.credit.ui.adapter.vellelix

import android.text.TextUtils
import android.widget.CheckBox
import androidx.camera.core.impl.StringHelpers
import androidx.core.content.ContextCompat
import app.resources7.DrawableIds
import app.resources7.LayoutIds
import app.resources7.ResourceIds
import app.resources7.ViewIds
import app.theme.ColorRes2
import app.util.formatAmountNoDecimals
import app.util.formatCurrency
import app.util.CommonUtils.formatDateWithPattern
import app.util.multiplyAmounts
import app.util.prefixCurrency
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.credit.bean.resp.CLRepaymentPlanData

class CLKeepTimeDialogAdapter(
    @JvmField var  selectedPosition: Int?,
    val  keepTimeMode: Int?
) : BaseQuickAdapter<CLRepaymentPlanData, BaseViewHolder>(
    LayoutIds.cs_cl_keep_time_item, null
) {


    override fun convert(helper: BaseViewHolder, item: CLRepaymentPlanData) {
        // mode 2: by periods, mode 3: by loan days, otherwise by repayment date
        helper.setText(ViewIds.tvTime, when (keepTimeMode) {
            2 -> {
                if (TextUtils.equals(item.termSpanUnit, "D")) {
                    // In mode 2 the total span is termSpan times loanTerm: a span of 7 with unit
                    // "D" over 4 terms reads "28 days", and any other unit reads as months.
                    StringHelpers.concat(multiplyAmounts(item.termSpan.toString(), item.loanTerm.toString()).toPlainString(), " days")
                } else {
                    StringHelpers.concat(multiplyAmounts(item.termSpan.toString(), item.loanTerm.toString()).toPlainString(), " months")
                }
            }
            3 -> {
                "${item.loanDays} Days"
            }
            else -> {
                formatDateWithPattern(item.repaymentDate, "dd MMM, yyyy")
            }
        })
        val ckKeepTime = helper.getView<CheckBox>(ViewIds.ckKeepTime)
        val position = helper.layoutPosition
        // This compares selectedPosition with the holder's layout position, so a null
        // selectedPosition leaves every row unchecked.
        ckKeepTime.isChecked = (selectedPosition == position)
        helper.setText(ViewIds.tvDate, when (keepTimeMode) {
            2 -> context.getString(ResourceIds.cs_cl_repay_in_periods, item.loanTerm)
            // In mode 3 the line shows the loan amount with no decimals and the interest, each in
            // currency form, with null values shown as 0.
            3 -> context.getString(
                ResourceIds.cs_cl_borrow_interest_per_day, prefixCurrency(formatAmountNoDecimals(item.loanAmount ?: 0L), true), formatCurrency(item.interest ?: 0L, true))
            else -> context.getString(ResourceIds.cs_cl_repay_in_days, item.loanDays)
        })
        // Only an explicit false marks an item unavailable. A null available is drawn like an
        // available item here, and also for tvUnlocked and the text colours below.
        if (item.available == false) {
            helper.setEnabled(ViewIds.ckKeepTime, false)
            helper.setBackgroundResource(ViewIds.ckKeepTime, DrawableIds.cs_cl_keep_time_selected_disabled_icon)
        } else {
            helper.setEnabled(ViewIds.ckKeepTime, true)
            helper.setBackgroundResource(ViewIds.ckKeepTime, DrawableIds.cs_cl_keep_time_selector)
            ckKeepTime.isChecked = (selectedPosition == position)
        }
        helper.setVisible(ViewIds.tvUnlocked, item.available == false)
        helper.setTextColor(ViewIds.tvTime, if (item.available == false) ContextCompat.getColor(context, ColorRes2.ppColorTextDisable) else ContextCompat.getColor(
            context, ColorRes2.ppColorTextPrimary))
        helper.setTextColor(ViewIds.tvDate, if (item.available == false) ContextCompat.getColor(context, ColorRes2.ppColorTextDisable) else ContextCompat.getColor(
            context, ColorRes2.ppColorTextNormal))
    }

}
