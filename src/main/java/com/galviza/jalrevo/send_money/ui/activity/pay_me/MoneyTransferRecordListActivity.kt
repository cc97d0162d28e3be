/*
 * Shows the money-transfer history screen by passing filters through to a fragment. ARouter fills
 * the bill status, in/out direction and bill type fields from the launching route's extras.
 * processLogic then builds the history fragment with those same three keys and places it in
 * fl_container. Injection has to fill the fields before processLogic reads them.
 */
package com.galviza.jalrevo.send_money.ui.activity.pay_me

import android.os.Bundle

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.send_money.R
import com.galviza.jalrevo.send_money.ui.fragment.MoneyTransferHistoryFragment
import com.galviza.jalrevo.send_money.viewmodel.PayMeViewModel

@Route(path = "/sm/money_transfer_history_activity")
class MoneyTransferRecordListActivity : BaseMvvmActivity<PayMeViewModel>() {
    /**
     * Stays 0 when the route carries no "core_bill_status" extra. The bill in/out field below
     * behaves the same way, and the bill type stays null.
     */
    @Autowired(name = "core_bill_status")
    @JvmField
    var billStatus = 0

    @Autowired(name = "core_bill_in_out")
    @JvmField
    var billInOut = 0

    @Autowired(name = "core_bill_type")
    @JvmField
    var billType: String? = null

    override fun setupView() {
        super.setupView()
        // Injection runs here so the filter fields hold the route's values by the time
        // processLogic forwards them.
        ARouter.getInstance().inject(this)
        initStatusBar(ContextCompat.getColor(this, R.color.ppColorBackgroundLight))
    }

    override fun getLayoutId(): Int {
        return R.layout.sm_activity_money_transfer_record_listt
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // The fragment is looked up by route and given the same extra keys this activity received,
        // so it sees identical filters.
        val fragment = ARouter.getInstance().build("/sm/money_transfer_history_fragment")
                .withInt("core_bill_in_out", billInOut)
                .withInt("core_bill_status", billStatus)
                .withString("core_bill_type", billType)
                .navigation() as MoneyTransferHistoryFragment
        // commitAllowingStateLoss still commits if the activity state is already saved; the
        // transaction may then be lost when the activity is restored.
        supportFragmentManager.beginTransaction().replace(R.id.fl_container, fragment).commitAllowingStateLoss()
    }

    override fun isForceNoNightMode(): Boolean {
        // 强制不使用夜间模式配置
        return false
    }
}
