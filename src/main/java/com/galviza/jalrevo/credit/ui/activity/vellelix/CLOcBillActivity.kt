package com.galviza.jalrevo.credit.ui.activity.vellelix

import app.util.CommonUtils
import app.view.setDebouncedClickListener

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.rsp.CLMainOkCardBill
import com.blankj.utilcode.util.BarUtils

import java.util.Calendar
import java.util.Date

@Route(path = "/credit_score/cl_oc_bill_activity", name = "Credit Ok卡账单页")
class CLOcBillActivity : BaseActivity() {

    var billData: CLMainOkCardBill? = null

    private val outstandingAmountView by lazy { findViewById<TextView>(R.id.tv_outstanding_amount) }

    private val overdueView by lazy { findViewById<TextView>(R.id.tv_overdue) }

    private val repaymentDateView by lazy { findViewById<TextView>(R.id.tv_repayment_time) }

    private val confirmButton by lazy { findViewById<Button>(R.id.bt_confirm) }

    private val billLayout by lazy { findViewById<ConstraintLayout>(R.id.cl_bill) }

    override fun getLayoutId(): Int {
        return R.layout.cs_cl_oc_bill_layout
    }

    override fun initData() {

    }

    override fun setupView() {
        initStatusBar(
            ContextCompat.getColor(
                BaseApplication.getContext(),
                com.galviza.jalrevo.core.R.color.ppColorBackgroundDark
            )
        )
        BarUtils.setStatusBarLightMode(this, true)
        // The bill arrives as a string extra. If it is missing or empty, billData stays null, the
        // whole block below is skipped and billLayout keeps its layout-defined visibility.
        val dataStr = intent.getStringExtra(KEY_BILL_DATA)
        if (!TextUtils.isEmpty(dataStr)) {
            billData = ScreenHelpers.parseJson(CLMainOkCardBill::class.java, dataStr)
        }
        billData?.run {

            // A missing timestamp becomes 0, which is always earlier than now, so a bill without a
            // date is shown as overdue.
            val repaymentDate = repaymentDateStamp ?: 0
            if (repaymentDate < System.currentTimeMillis()) {
                //逾期了
                val repaymentDay = Calendar.getInstance()
                repaymentDay.time = Date(repaymentDate)
                // Both calendars are cut to local midnight so the difference counts whole calendar
                // days, not 24-hour spans.
                repaymentDay[Calendar.HOUR_OF_DAY] = 0
                repaymentDay[Calendar.MINUTE] = 0
                repaymentDay[Calendar.SECOND] = 0
                repaymentDay[Calendar.MILLISECOND] = 0


                val currentDay = Calendar.getInstance()
                currentDay[Calendar.HOUR_OF_DAY] = 0
                currentDay[Calendar.MINUTE] = 0
                currentDay[Calendar.SECOND] = 0
                currentDay[Calendar.MILLISECOND] = 0
                // For example, due yesterday at 23:00 and now 01:00 gives 1 day, not 0. A bill due
                // earlier today gives 0.
                val repaymentDayNum = (currentDay.timeInMillis - repaymentDay.timeInMillis + 12L * 60 * 60000) / (24L * 60 * 60000)
                overdueView.text = getString(R.string.cs_oc_overdue_day, repaymentDayNum)
                overdueView.visibility = View.VISIBLE
            } else {
                overdueView.visibility = View.GONE
            }

            repaymentDateView.text = CommonUtils.formatDateWithPattern(repaymentDateStamp, "dd MMM")

            // A null amount is displayed as 0.
            outstandingAmountView.text = CommonUtils.formatCurrency(outstandingAmount ?: 0, true)

            // The bill area is made visible only after the data has been parsed.
            billLayout.visibility = View.VISIBLE
        }
        confirmButton.setDebouncedClickListener { finish() }
    }

    override fun processLogic(savedInstanceState: Bundle?) {

    }

    companion object {

        private const val KEY_BILL_DATA = "cl_oc_bill_data"
    }
}
