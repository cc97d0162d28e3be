package com.galviza.jalrevo.credit.view

import android.widget.TextView
import app.deviceinfo.StyleConfigApplier
import app.util.CommonUtils as AmountFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.RepaymentPlan
import com.galviza.jalrevo.credit.bean.style.MobileInstallmentFirstPayStyleConfig
import com.galviza.jalrevo.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Repayment plan rows of the down payment card: each term's due date and unpaid amount, styled
 * with the card's itemKey / itemValue styles when the card has a style config.
 */
class PhoneInstallmentLoanWaitPayViewUpdateView14(
    private val styleConfig: MobileInstallmentFirstPayStyleConfig?,
    layoutResId: Int,
    data: MutableList<RepaymentPlan>?
) : BaseQuickAdapter<RepaymentPlan, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: RepaymentPlan) {
        val keyView = holder.getView<TextView>(R.id.itemKeyTv)
        val valueView = holder.getView<TextView>(R.id.itemValueTv)
        styleConfig?.let {
            StyleConfigApplier.applyStyle(keyView, it.itemKey)
            StyleConfigApplier.applyStyle(valueView, it.itemValue)
        }
        // Dates in English month names, as the card shows its device time.
        keyView.text = TimeUtils.millis2String(item.repaymentDate, SimpleDateFormat("MMM/dd/yyyy", Locale.ENGLISH))
        // The card's amounts on this card are formatted with decimals.
        valueView.text = AmountFormatter.formatCurrency(item.unpaidAmount ?: 0L, true)
    }
}
