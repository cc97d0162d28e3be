/*
 * Hosts `TransactionHistoryFragment` from the layout and hands it filter conditions from the
 * route. `setupView` injects `extraData` as a JSON string, finds the fragment in its container,
 * and sets the fragment's `selectedConditions` to the list parsed from that JSON. If the fragment
 * is not found, nothing is set.
 */
package com.galviza.jalrevo.ui.activity

import app.resources12.LayoutIds
import app.resources12.ViewIds
import app.theme.ColorRes2 as ColorRes
import app.util.HandlerWrapper
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentContainerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.ui.fragment.TransactionHistoryFragment

@Route(path = "/main/trans_history",
    name = "交易历史/Transaction History")
class TransactionHistoryActivity : BaseActivity() {

    @JvmField
    var extraData: String? = null

    override fun getLayoutId(): Int {
        return LayoutIds.main_activity_transaction_history
    }

    override fun initStatusBar() {
        // The light background color is used in both modes, and the second flag is true only when
        // the app is not in dark mode.
        initStatusBar(ColorRes.ppColorBackgroundLight.colorInt(this), !isDarkMode())
    }

    override fun setupView() {
        ARouter.getInstance().inject(this)

        val view: View = findViewById<FragmentContainerView>(ViewIds.transactionHistoryFragment)
        val commonHomeFragment =
            supportFragmentManager.findFragmentById(view.id) as TransactionHistoryFragment?
        commonHomeFragment?.selectedConditions =
            HandlerWrapper.getInstance().fromJsonType(extraData, ArrayList::class.java) as ArrayList<String>?
    }

    override fun processLogic(savedInstanceState: Bundle?) {

    }

    override fun initData() {

    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }
}
