/*
 * Shows the layout cs_oc_repayment_date_layout under a status bar in the theme's light background
 * color, and loads no data.
 */
package com.galviza.jalrevo.credit.ui.activity.okcard

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.theme.R as ThemeR

@Route(path = "/credit_score/oc_repayment_date_activity", name = "Credit OC还款日页")
class OcRepaymentDateActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.cs_oc_repayment_date_layout
    }

    override fun processLogic(savedInstanceState: Bundle?) {
    }

    override fun setupView() {
        initStatusBar(ContextCompat.getColor(this, ThemeR.color.ppColorBackgroundLight))
    }

    override fun initData() {
    }
}
