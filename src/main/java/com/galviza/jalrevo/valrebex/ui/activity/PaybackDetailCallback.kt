package com.galviza.jalrevo.valrebex.ui.activity

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.theme.ColorRes2
import app.util.CommonUtils
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.util.TimeUtils
import com.galviza.jalrevo.valrebex.bean.PayStatus
import com.galviza.jalrevo.valrebex.bean.resp.GetOrderDetailResp
import com.galviza.jalrevo.valrebex.ui.view.MenuItemConfig
import com.galviza.jalrevo.valrebex.ui.view.PlanInfoItem
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Observer of [PaybackDetailActivity]'s orderLiveData. Kind 1 binds the payback order that
 * OrderDetailLoader posts (a SuccessResult of GetOrderDetailResp); other results are ignored.
 */
class PaybackDetailCallback(
    private val kind: Int,
    private val owner: LifecycleOwner,
    private val activity: PaybackDetailActivity
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (kind) {
            1 -> {
                val resp = (result as? SuccessResult<*>)?.data as? GetOrderDetailResp ?: return
                val data = resp.data ?: return
                bind(data)
            }
        }
    }

    /**
     * Amount, status and time head the page; the rows list the plan, its payout and the
     * transaction. The advance summary shows only when an advance was repaid from the payout.
     */
    private fun bind(data: GetOrderDetailResp.OrderDetailInfo) {
        val status = PayStatus.newInstance(data.payStatus)
        activity.amountView.text = CommonUtils.formatCurrency(data.totalPayback, true)
        activity.statusView.text = activity.getString(status.statusText)
        activity.dateView.text = TimeUtils.millis2String(
            data.transactionTime,
            SimpleDateFormat("dd MMM yyyy, HH:mm:ss", Locale.ENGLISH)
        )
        val advanceRepaid = data.maturityPayoutDetail?.savingsAdvanceRepayment ?: 0L
        activity.headerLayout.visibility = if (advanceRepaid > 0L) View.VISIBLE else View.GONE
        activity.footerLayout.visibility = View.VISIBLE

        val info = activity.infoLayout
        info.removeAllViews()
        addRow(activity.getString(com.galviza.jalrevo.valrebex.R.string.mm_principal_amount),
            CommonUtils.formatCurrency(data.amount, true))
        addRow(activity.getString(com.galviza.jalrevo.valrebex.R.string.mm_interest_earned),
            CommonUtils.formatCurrency(data.earning, true))
        if (advanceRepaid > 0L) {
            addRow("Savings Advance Repayment", CommonUtils.formatCurrency(advanceRepaid, true))
        }
        data.maturityPayoutDetail?.let {
            addRow("Payout Amount", CommonUtils.formatCurrency(it.payoutValue, true))
        }
        addRow(activity.getString(com.galviza.jalrevo.valrebex.R.string.mm_duration_days), "${data.durationDay} Days")
        data.getShowName()?.let { addRow("Plan", it) }
        data.transactionId?.let { addRow("Transaction ID", it) }
    }

    private fun addRow(title: String, value: String) {
        activity.infoLayout.addView(
            PlanInfoItem(
                activity,
                MenuItemConfig(title, 12f, ColorRes2.ppColorTextAssist),
                MenuItemConfig(value, 12f)
            )
        )
    }
}
