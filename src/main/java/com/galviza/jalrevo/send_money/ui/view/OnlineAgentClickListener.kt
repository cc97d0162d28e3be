package com.galviza.jalrevo.send_money.ui.view

import android.app.DatePickerDialog
import android.content.Intent
import android.view.View
import app.drawee.AppUtils2
import com.galviza.jalrevo.teller.ui.activity.AgentRecordHistoryActivity
import com.galviza.jalrevo.teller.ui.activity.JalreVoOnlineAgentActivity
import java.util.Calendar
import resources.IdRes

/**
 * The clickable views of the online agent home: the daily / monthly tabs and the date reload the
 * commission chart; the history and failed-commission rows open the commission records; apply
 * again sends a new application; FAQ, feedback and customer service open customer service.
 */
class OnlineAgentClickListener(private val activity: JalreVoOnlineAgentActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        when (view.id) {
            IdRes.qapoa_commission_daily_layout -> selectDateType(JalreVoOnlineAgentActivity.TYPE_TIME_DAILY)
            IdRes.qapoa_commission_monthly_layout -> selectDateType(JalreVoOnlineAgentActivity.TYPE_TIME_MONTHLY)
            IdRes.qapoa_commission_date -> pickDate()
            IdRes.qapoa_commission_history, IdRes.qapoa_fail_commission ->
                activity.startActivity(Intent(activity, AgentRecordHistoryActivity::class.java))
            IdRes.qapoa_apply_again -> activity.mViewModel.applyAgent()
            IdRes.qapoa_faq_all, IdRes.qapoa_feedback, IdRes.qapoa_customer_service,
            IdRes.qapoa_customer_service2 -> AppUtils2.jumpToPath("/main/customer_service")
        }
    }

    // A tab already selected is left as it is.
    private fun selectDateType(dateType: String) {
        if (activity.dateType == dateType) return
        activity.dateType = dateType
        activity.fetchHistoryData()
        activity.refreshCommissionTabs()
    }

    // The picked day (or the month of it) becomes the end of the chart's window; no later than yesterday.
    private fun pickDate() {
        val daily = activity.dateType == JalreVoOnlineAgentActivity.TYPE_TIME_DAILY
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = if (daily) activity.dailyDate else activity.monthlyDate
        val dialog = DatePickerDialog(
            activity,
            { _, year, month, dayOfMonth ->
                val picked = Calendar.getInstance()
                picked.timeInMillis = if (daily) activity.dailyDate else activity.monthlyDate
                picked.set(year, month, dayOfMonth)
                if (daily) activity.dailyDate = picked.timeInMillis else activity.monthlyDate = picked.timeInMillis
                activity.fetchHistoryData()
                activity.refreshCommissionTabs()
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        dialog.datePicker.maxDate = System.currentTimeMillis() - JalreVoOnlineAgentActivity.TIME_RANGE_1_DAY
        dialog.show()
    }
}
