/*
 * Hosts the to-bank home fragment in a single container. On a fresh start, the fragment is created
 * through its ARouter route after two posts, one to the decor view and one to the UI handler, so
 * the load runs only after the current lifecycle callbacks return. After recreation, the fragment
 * manager restores the fragment and only the reference is looked up again. The two routed fields
 * are injected in setupView and passed on to the fragment route. Network-quality callbacks are
 * relayed to the fragment through its view model's scope.
 */
package com.galviza.jalrevo.send_money.ui.activity.tobank

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jalrevo.lib.apm.network.NQEManager
import com.jalrevo.lib.apm.network.bean.NQEQualityBean
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeFragment
import com.galviza.jalrevo.send_money.viewmodel.TransferToBankHomeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.common.prefs.AppUtils2 as PrefUtils
import app.resources8.LayoutIds
import app.resources8.ViewIds
import app.theme.ColorRes2

@Route(path = "/sm/trans_to_bank", name = "To Bank 主页")
class TransferToBankAccountActivity : BaseActivity() {

    /**
     * Forwarded to the home fragment. Stays "COMMON" when the intent has no such string.
     */
    @Autowired(name = "core_order_source_type")
    @JvmField
    var orderSourceType = "COMMON"


    /**
     * Forwarded to the home fragment. Stays empty when the intent has no such string.
     */
    @Autowired(name = "accountNo")
    @JvmField
    var accountNo = ""

    override fun getLayoutId(): Int = LayoutIds.sm_transfer_bank_account_activity
    override fun isForceNoNightMode(): Boolean = false
    override fun isMainBusiness(): Boolean = true


    override fun processLogic(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            val handler = getUIHandler()
            this.window.decorView.post {
                handler.post { loadHomeFragment() }
            }
        } else {
            // The safe cast leaves homeFragment null if the container holds something else or
            // nothing.
            homeFragment = supportFragmentManager.findFragmentById(ViewIds.fl_container) as? TransferToBankHomeFragment
        }
    }

    override fun initData() {
    }


    /**
     * Remains null until a load or restore, and network callbacks are ignored while it is null.
     */
    var homeFragment: TransferToBankHomeFragment? = null

    override fun setupView() {
        ARouter.getInstance().inject(this)
    }

    fun loadHomeFragment() {

        // Marks the home page as loaded for the current user
        val key = "${BaseApplication.getInstance().user.phoneNumber}TO_BANK_HOME_EMPTY_FRAGMENT_LOADED"
        PrefUtils.putBooleanPref(key, true)

        initStatusBar(ColorRes2.ppColorBackgroundLight.colorInt(this))
        // navigation() returns the fragment instance for a fragment route. The hard cast throws if
        // the route yields null or another type.
        homeFragment = ARouter.getInstance().build("/sm/trans_to_bank_home")
            .withString("core_order_source_type", orderSourceType)
            .withString("accountNo", accountNo)
            .navigation() as TransferToBankHomeFragment
        // Allowing state loss lets the posted load commit even after onSaveInstanceState, instead
        // of throwing IllegalStateException.
        supportFragmentManager
            .beginTransaction()
            .replace(ViewIds.fl_container, homeFragment!!)
            .commitAllowingStateLoss()
    }

    override fun onNetworkStateChanged(networkQuality: Int, networkType: Int, nqeQualityBean: NQEQualityBean?) {
        super.onNetworkStateChanged(networkQuality, networkType, nqeQualityBean)
        homeFragment?.let { homeF ->
            if (NQEManager.isNetworkOffline() || networkType == 1) {
                (homeF.viewModel as TransferToBankHomeViewModel?)?.run {
                    viewModelScope?.launch(Dispatchers.Main) {
                        homeF.onNetworkOffline()
                    }
                }
            } else if (networkQuality == 0 || networkQuality == 1) {
                (homeF.viewModel as TransferToBankHomeViewModel?)?.run {
                    viewModelScope?.launch(Dispatchers.Main) {
                        homeF.onNetworkWeak()
                    }
                }
            }
        }

    }

}
