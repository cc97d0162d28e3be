package com.galviza.jalrevo.credit.ui.activity.vellelix

import app.util.CommonUtils
import app.view.setDebouncedClickListener

import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.credit.R
import com.blankj.utilcode.util.BarUtils

@Route(path = "/credit_score/cs_cl_penalty_period_activity", name = "Credit罚息期限页")
class CLPenaltyPeriodActivity : BaseActivity() {

    private val confirmButton by lazy { findViewById<Button>(R.id.bt_confirm) }
    private val notMetDateView by lazy { findViewById<TextView>(R.id.tv_not_met_date) }
    private val remainDaysView by lazy { findViewById<TextView>(R.id.tv_remain_day) }

    override fun getLayoutId(): Int {
        return R.layout.cs_cl_penalty_period_layout
    }

    override fun initData() {

    }

    override fun setupView() {
        initStatusBar(ContextCompat.getColor(this, R.color.cs_common_bg_color))
        BarUtils.setStatusBarLightMode(this, true)
        // A missing day count defaults to 1 (singular text), and a missing date defaults to
        // timestamp 0.
        val remainDays = intent.getIntExtra("cl_remain_days", 1)
        val remainDate = intent.getLongExtra("cl_remain_date", 0)
        // The plural suffix is passed as a format argument, so only counts above 1 get "s". Both 0
        // and 1 read as singular.
        if (remainDays > 1) {
            remainDaysView.text = getString(R.string.cs_retry_the_upgrade_after_days, remainDays, "s")
        } else {
            remainDaysView.text = getString(R.string.cs_retry_the_upgrade_after_days, remainDays, "")
        }
        notMetDateView.text =
            getString(R.string.cs_you_have_not_met_upgrading, CommonUtils.formatDateWithPattern(remainDate, "MMM dd"))
        confirmButton.setDebouncedClickListener {
            finish()
        }

    }

    override fun processLogic(savedInstanceState: Bundle?) {

    }
}
