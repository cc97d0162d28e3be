/*
 * Shows OC repayment info. processLogic writes ordinal numbers into two text views, and setupView
 * gives the status bar a dark background color and light mode. OcEmptyViewModel is only the type
 * argument of the MVVM base.
 */
package com.galviza.jalrevo.credit.ui.activity.okcard

import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import timeutils.DrawableUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.viewmodel.OcEmptyViewModel
import com.blankj.utilcode.util.BarUtils
import com.galviza.jalrevo.theme.R as ThemeR

@Route(path = "/credit_score/oc_repayment_info_activity", name = "Credit OC还款信息页")
class OcRepaymentInfoActivity : BaseMvvmActivity<OcEmptyViewModel>() {

    private val valueView = lazy { findViewById<TextView>(R.id.forms_repayment_date_value) }
    private val titleView = lazy { findViewById<TextView>(R.id.forms_other_bank_label) }

    override fun getLayoutId(): Int {
        return R.layout.cs_oc_repayment_info_layout
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // The card's two repayment days of the month as ordinals: the 1st for the title and the
        // 16th for the value.
        titleView.value.text = DrawableUtils.formatOrdinal(1)
        valueView.value.text = DrawableUtils.formatOrdinal(16)
    }

    override fun setupView() {
        super.setupView()
        initStatusBar(ContextCompat.getColor(this, ThemeR.color.ppColorBackgroundDark))
        // Called after initStatusBar so that light mode is the last status bar setting applied;
        // BarUtils light mode draws dark status bar icons.
        BarUtils.setStatusBarLightMode(this, true)
    }

    companion object {

        const val defaultValue = 0

    }
}
