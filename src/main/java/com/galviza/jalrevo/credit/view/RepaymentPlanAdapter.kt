/*
 * Binds repayment plan rows: each row takes its text style from the optional config and shows the
 * term with its date and the unpaid amount.
 */
package com.galviza.jalrevo.credit.view

import android.widget.TextView
import app.deviceinfo.StyleConfigApplier
import app.resources7.ViewIds
import app.util.CommonUtils as AmountFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.credit.bean.RepaymentPlan
import com.galviza.jalrevo.credit.bean.style.MobileInstallmentFirstPayStyleConfig

class RepaymentPlanAdapter(
    val config: MobileInstallmentFirstPayStyleConfig?,
    layoutResId:Int,
    list: ArrayList<RepaymentPlan>
) : BaseQuickAdapter<RepaymentPlan, BaseViewHolder>(layoutResId, list) {

    override fun convert(holder: BaseViewHolder, item: RepaymentPlan) {

        // The config may be null, in which case null is passed as the style for both text views.
        StyleConfigApplier.applyStyle(holder.getView<TextView>(ViewIds.tvTerm), config?.itemKey)
        StyleConfigApplier.applyStyle(holder.getView<TextView>(ViewIds.tvRepaymentAmount), config?.itemValue)

        holder.setText(ViewIds.tvRepaymentAmount,AmountFormatter.formatCurrency(item.unpaidAmount?:0L,true))
        // Builds text such as "3 st term(<formatted date>)" when currentTerm is 3. A null date is
        // formatted as 0, just as a null unpaidAmount on the line above is shown as 0.
        holder.setText(ViewIds.tvTerm,"${item.currentTerm} st term"+"("+AmountFormatter.formatDateMmDdYyyy(item.repaymentDate?:0L)+")")
    }
}
