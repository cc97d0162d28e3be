package com.galviza.jalrevo.valrebex.ui.activity

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.bean.rsp.GetAutoTransferConfigResp
import com.galviza.jalrevo.valrebex.R
import com.galviza.jalrevo.valrebex.bean.resp.CashBoxBalanceResp
import com.galviza.jalrevo.valrebex.ui.fragment.CashBoxAutoSaveFragment
import com.galviza.jalrevo.valrebex.ui.viewmodel.CashBoxViewModel
import app.theme.ColorRes2

/**
 * The cash box auto-save page. Callers may pass the current config under "auto_transfer_config";
 * without it the fragment fetches the config itself. "Turn on" opens the settings with this
 * page's source, "product", as its column.
 */
@Route(path = "/manage_money/cash_box_auto_save_activity")
class CashBoxAutoSaveActivity : BaseMvvmActivity<CashBoxViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.mm_cash_box_auto_save_activity
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        viewModel.checkCashBoxState()
        val config = intent?.getParcelableExtra<GetAutoTransferConfigResp>("auto_transfer_config")
        supportFragmentManager.beginTransaction()
            .replace(R.id.layoutContainer, CashBoxAutoSaveFragment.newInstance(CashBoxBalanceResp(), config, "product"))
            .commitAllowingStateLoss()
    }

    override fun isForceNoNightMode(): Boolean = false

    override fun initStatusBar() {
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight), true)
    }
}
