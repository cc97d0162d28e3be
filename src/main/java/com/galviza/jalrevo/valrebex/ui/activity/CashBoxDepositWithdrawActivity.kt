/*
 * Hosts a single screen in one container: a "cash_box_type" extra of 2 shows the withdraw
 * fragment, and any other value shows the deposit fragment, which also receives the
 * "total_back_amount" and "from_activity" extras. Each fragment is added under a tag equal to the
 * type as text, which is how the back handler finds the deposit fragment again. A new intent with
 * a non-empty amount rebuilds the deposit fragment using the stored type and flag, not the new
 * intent's. processLogic and every new intent ask the view model to check the cash box state.
 */
package com.galviza.jalrevo.valrebex.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.valrebex.R
import com.galviza.jalrevo.valrebex.ui.fragment.CashBoxDepositFragment
import com.galviza.jalrevo.valrebex.ui.fragment.CashBoxWithdrawFragment
import com.galviza.jalrevo.valrebex.ui.viewmodel.CashBoxViewModel
import app.theme.ColorRes2
import app.util.AppCommonUtils

@Route(path = "/manage_money/cash_box_deposit_withdraw_activity")
class CashBoxDepositWithdrawActivity : BaseMvvmActivity<CashBoxViewModel>() {

    /**
     * Only set on the deposit path of initData; kept so onNewIntent can rebuild the deposit
     * fragment with the same flag.
     */
    private var fromActivity: Boolean = false
    /**
     * 2 means withdraw and any other value means deposit; its text form is also the fragment tag
     * used in onBackPressed.
     */
    private var cashBoxType: Int = 1

    override fun getLayoutId(): Int {
        return R.layout.mm_cash_box_deposit_withdraw_activity
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        viewModel.checkCashBoxState()
    }

    override fun initData() {
        cashBoxType = intent.getIntExtra("cash_box_type", 1)
        if (cashBoxType == 2) {
            supportFragmentManager.beginTransaction().replace(
                R.id.layoutContainer,
                CashBoxWithdrawFragment.newInstance(),
                cashBoxType.toString()
            ).commitAllowingStateLoss()
        } else {
            // A missing amount becomes an empty string, which the deposit fragment receives as is.
            val totalAmount = intent.getStringExtra("total_back_amount") ?: ""
            fromActivity = intent.getBooleanExtra("from_activity", false)
            supportFragmentManager.beginTransaction().replace(
                R.id.layoutContainer,
                CashBoxDepositFragment.newInstance(fromActivity, totalAmount),
                cashBoxType.toString()
            ).commitAllowingStateLoss()
        }
    }

    override fun isForceNoNightMode(): Boolean = false

    override fun initStatusBar() {
        initStatusBar(
            ContextCompat.getColor(this, ColorRes2.ppColorBackgroundDark),
            !AppCommonUtils.isDarkMode()
        )
    }

    override fun onBackPressed() {
        // Only type 1 hands back presses to the deposit fragment; any other type, including a
        // deposit opened with a type such as 3, uses the default back handling.
        if (cashBoxType == 1) {
            val fragment =
                supportFragmentManager.findFragmentByTag(cashBoxType.toString())
            if (fragment is CashBoxDepositFragment) {
                fragment.onBackPressed()
                // Returning skips super, so the fragment alone decides what this back press does.
                return
            }
        }
        super.onBackPressed()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        val totalAmount = intent.getStringExtra("total_back_amount") ?: ""
        // An empty or missing amount leaves the current fragment in place and only re-runs the
        // state check below.
        if (!TextUtils.isEmpty(totalAmount)) {
            supportFragmentManager.beginTransaction().replace(
                R.id.layoutContainer,
                CashBoxDepositFragment.newInstance(fromActivity, totalAmount),
                cashBoxType.toString()
            ).commitAllowingStateLoss()
        }
        processLogic(null)
    }

}
