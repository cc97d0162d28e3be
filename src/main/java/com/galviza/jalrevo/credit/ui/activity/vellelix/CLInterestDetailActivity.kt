/*
 * Shows the interest and penalty interest rates, passed in the launching intent as doubles,
 * formatted as percentages, along with an icon loaded from a remote image URL.
 */
package com.galviza.jalrevo.credit.ui.activity.vellelix

import app.util.CommonUtils

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.credit.R

import java.text.DecimalFormat

@Route(
    path = "/credit_score/cl_interest_detail_activity",
    name = "Credit利息详情页"
)
class CLInterestDetailActivity : BaseActivity() {

    private val penaltyInterestView by lazy { findViewById<TextView>(R.id.tv_penalty_interest) }
    private val interestView by lazy { findViewById<TextView>(R.id.tv_interest) }
    private val iconView by lazy { findViewById<ImageView>(R.id.iv_icon) }

    override fun getLayoutId(): Int {
        return R.layout.cs_cl_interest_detail_layout
    }

    /**
     * Nothing is loaded here, because all content comes from the intent in setupView.
     */
    override fun processLogic(savedInstanceState: Bundle?) {

    }

    override fun setupView() {
        initStatusBar(ContextCompat.getColor(this, R.color.ppColorBackgroundLight))
        // The percent pattern multiplies by 100 and keeps two decimals: 0.0525 becomes "5.25%",
        // and 0.1 becomes "10.00%".
        val df = DecimalFormat("0.00%")
        // A missing extra falls back to DEFAULT_VALUE as 0.0, which is shown as "0.00%".
        val interest = intent.getDoubleExtra("cl_bill_interest", DEFAULT_VALUE.toDouble())
        val penaltyInterest =
            intent.getDoubleExtra("cl_bill_penalty_interest", DEFAULT_VALUE.toDouble())
        interestView.text = df.format(interest)
        penaltyInterestView.text = df.format(penaltyInterest)
        CommonUtils.loadRemoteImage(
            iconView,
            CommonUtils.buildIconUrl("cs_cl_repayment_date_img.webp")
        )
    }

    override fun initData() {

    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
