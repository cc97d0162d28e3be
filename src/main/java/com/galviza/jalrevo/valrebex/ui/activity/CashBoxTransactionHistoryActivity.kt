/*
 * Hosts the cash box transaction history list as a single fragment. The order type comes from the
 * launching intent and is set on the fragment before the fragment is attached to the layout
 * container.
 */
package com.galviza.jalrevo.valrebex.ui.activity

import android.os.Bundle

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.valrebex.R
import com.galviza.jalrevo.valrebex.ui.fragment.CashBoxTransactionHistoryFragment
import com.galviza.jalrevo.valrebex.ui.viewmodel.CashBoxViewModel

import app.theme.ColorRes2

/**
 * 存钱罐交易流水页面
 */
@Route(path = "/manage_money/cash_box_transaction_history_activity")
class CashBoxTransactionHistoryActivity : BaseMvvmActivity<CashBoxViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.mm_cash_box_transaction_history_activity
    }

    override fun setupView() {
        super.setupView()
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight),true)
    }

    override fun processLogic(bundle: Bundle?) {
        val cashBoxTransactionHistoryFragment = CashBoxTransactionHistoryFragment.newInstance()
        // If the intent is null, this block is skipped and the fragment keeps its own default
        // transactionType. A missing "orderType" extra gives -1.
        intent?.run {
            cashBoxTransactionHistoryFragment.transactionType = getIntExtra("orderType", -1)
        }
        // Replace rather than add, so the container holds only this fragment. Committing with
        // possible state loss avoids a crash if this runs after the state has been saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.layoutContainer, cashBoxTransactionHistoryFragment)
            .commitAllowingStateLoss()
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

}
