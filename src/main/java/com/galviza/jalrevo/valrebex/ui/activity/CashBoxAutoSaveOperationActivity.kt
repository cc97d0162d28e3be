package com.galviza.jalrevo.valrebex.ui.activity

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.valrebex.R
import com.galviza.jalrevo.valrebex.ui.dialog.CashBoxAutoSaveDialogFragment
import com.galviza.jalrevo.valrebex.ui.fragment.CashBoxPresenter
import com.galviza.jalrevo.valrebex.ui.viewmodel.CashBoxViewModel

/**
 * Runs the auto-save switch from an entry outside the cash box: fetches the current config, then
 * offers turning auto save on (the turn-on sheet) or off (the reason dialog). "extra_entry_type"
 * names the entry and goes to either as its source. The page closes with that sheet or dialog.
 */
@Route(path = "/manage_money/cash_box_auto_save_operation_activity")
class CashBoxAutoSaveOperationActivity : BaseMvvmActivity<CashBoxViewModel>() {

    var entryType: String = ""

    override fun getLayoutId(): Int {
        return R.layout.mm_cash_box_auto_save_operation_activity
    }

    override fun initData() {
        entryType = intent.getStringExtra("extra_entry_type") ?: ""
        viewModel.autoConfigLiveData.observe(this) { config ->
            if (config?.isAutoTransfer == 1) {
                CashBoxPresenter.startCashBoxCloseFragment(this, entryType, true)
            } else {
                CashBoxAutoSaveDialogFragment.newInstance(entryType)
                    .show(supportFragmentManager, "showCashBoxAutoSaveDialog")
            }
        }
        // The sheet and the reason dialog each send their own request; the page closes with them.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                if (f is DialogFragment && !isFinishing) {
                    finish()
                }
            }
        }, false)
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        viewModel.checkCashBoxState()
        viewModel.queryAutoConfig()
    }

    override fun isForceNoNightMode(): Boolean = false
}
