/*
 * Hosts the fund transaction history list for a single fund. It reads the fund id and name from
 * the intent, records a view event tagged with the fund name, then attaches the fragment.
 */
package com.galviza.jalrevo.valrebex.ui.activity

import android.os.Bundle

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.util.statistic.ViewEvent
import com.galviza.jalrevo.valrebex.R
import com.galviza.jalrevo.valrebex.ui.fragment.FundTransactionHistoryFragment
import com.galviza.jalrevo.valrebex.ui.viewmodel.CashBoxViewModel

import app.theme.ColorRes2
import app.util.StatisticsUtil

/**
 * 基金交易流水页面
 */
@Route(path = "/manage_money/fund_transaction_history_activity")
class FundTransactionHistoryActivity : BaseMvvmActivity<CashBoxViewModel>() {
    override fun getLayoutId(): Int {
        // Reuses the cash box history layout, which supplies the layoutContainer this fragment is
        // placed into.
        return R.layout.mm_cash_box_transaction_history_activity
    }

    override fun setupView() {
        super.setupView()
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight),true)
    }

    override fun processLogic(bundle: Bundle?) {
        val fundTransactionHistoryFragment = FundTransactionHistoryFragment.newInstance()
        // Declared outside the run block so the name read inside it can be used for tracking
        // afterwards.
        var fundName: String? = null
        intent?.run {
            fundTransactionHistoryFragment.fundId = getStringExtra("fundId")
            fundName = getStringExtra("fundName")
        }
        // Sends an empty fund name when the intent or the extra is missing, so the event is still
        // recorded.
        StatisticsUtil.getInstance().trackViewEvent(ViewEvent("Mutualfunds_TransactionHistoryAll")
            .add("fundName", fundName ?: ""));
        supportFragmentManager.beginTransaction()
            .replace(R.id.layoutContainer, fundTransactionHistoryFragment)
            .commitAllowingStateLoss()
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

}
