/*
 * Hosts the target-savings transaction history fragment in layoutContainer, with a status bar in
 * the ppColorBackgroundLight colour. The screen is reached through its route path.
 */
package com.galviza.jalrevo.valrebex.ui.activity

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.valrebex.R
import com.galviza.jalrevo.valrebex.ui.fragment.TargetSavingsTransactionHistoryFragment
import com.galviza.jalrevo.valrebex.ui.viewmodel.CashBoxViewModel

@Route(path = "/manage_money/target_savings_transaction_history_activity")
internal class TargetSavingsTransactionHistoryActivity : BaseMvvmActivity<CashBoxViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.mm_cash_box_transaction_history_activity
    }

    override fun setupView() {
        super.setupView()
        initStatusBar(ContextCompat.getColor(this, R.color.ppColorBackgroundLight), true)
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        val fragment = TargetSavingsTransactionHistoryFragment.newInstance()
        intent?.getIntExtra("orderType", -1)

        // Using replace rather than add means a repeated processLogic swaps in a fresh fragment
        // instead of stacking another one. commitAllowingStateLoss lets the commit run even after
        // the state has been saved, but then the transaction is not kept if the state is restored.
        supportFragmentManager.beginTransaction().replace(R.id.layoutContainer, fragment)
            .commitAllowingStateLoss()
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }
}
