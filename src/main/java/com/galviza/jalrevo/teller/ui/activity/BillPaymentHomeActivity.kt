/*
 * Hosts the bill-payment home flow in a navigation host and picks its first page from the route
 * extras. setupView injects the extras through the ARouter syringe and stores the NavController,
 * which processLogic reads, so setupView must have run first or the lateinit access throws. On a
 * fresh start processLogic bundles billType, billerId and channel. It then navigates to the TV,
 * electricity or general page when BaseApplication.isNG() is true, and to the placeholder
 * destination otherwise. onNewIntent forwards later intents to the activity-scoped
 * BillPaymentHomeViewModel.
 */
package com.galviza.jalrevo.teller.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.utils.TextUtils
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.teller.bean.ChannelDataItemBean
import com.galviza.jalrevo.teller.databinding.QtActivityBillPaymentHomeBinding
import com.galviza.jalrevo.teller.viewmodel.BillPaymentHomeNGViewModel
import com.galviza.jalrevo.teller.viewmodel.BillPaymentHomeViewModel
import app.resources2.LayoutRes
import app.resources2.ViewIds
import app.theme.ColorRes2
import app.util.StatisticsUtil

@Route(
    path = "/quick_teller/bill_payment_home",
    name = "\u573a\u666f/Home"
)
open class BillPaymentHomeActivity :
    BaseBillerActivity<BillPaymentHomeNGViewModel, QtActivityBillPaymentHomeBinding>() {

    /**
     * "2" selects the TV page, "1" electricity, and any other value, including this default "0",
     * the general page.
     */
    @JvmField
    var billType: String = "0"

    @JvmField
    var billerId: String? = null

    @JvmField
    var channel: String? = null

    /**
     * Assigned in setupView from the NavHostFragment; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController

    private val billPaymentViewModel by viewModels<BillPaymentHomeViewModel>()


    final override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The pages reload their account histories whenever the page is opened again.
        billPaymentViewModel.eventLiveData.value = intent

        // An absent or empty billerId stops here after the event is posted, so channelData changes
        // only for a real id; for example, billerId "123" posts a bean with only billerId set.
        val id = intent.getStringExtra("billerId")
            ?.takeIf { it.isNotEmpty() }
            ?: return
        billPaymentViewModel.channelData.value = ChannelDataItemBean().apply { billerId = id }
    }

    final override fun inflateBinding(): QtActivityBillPaymentHomeBinding {
        val rootView = layoutInflater.inflate(LayoutRes.qt_activity_bill_payment_home, null, false)
        return QtActivityBillPaymentHomeBinding.bind(rootView)
    }

    final override fun processLogic(savedInstanceState: Bundle?) {
        // After recreation the NavHostFragment restores its own back stack, so navigating again
        // would push a second start page.
        if (savedInstanceState != null) return
        val bundle = bundleOf("extra_type" to billType)
        // Null or empty billerId and channel are left out, so the destination sees them as absent
        // rather than as empty strings.
        billerId?.takeIf { !TextUtils.isEmpty(it) }?.let {
            bundle.putString("billerId", it)
        }

        channel?.takeIf { !TextUtils.isEmpty(it) }?.let {
            bundle.putString("channel", it)
        }

        // Pops the placeholder destination, inclusive, and anything above it before adding the
        // chosen page, so back does not land on the placeholder.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(ViewIds.emptyViewPlaceholder, true)
            .build()
        if (BaseApplication.isNG()) {
            when (billType) {
                "2" -> {
                    navController.navigate(
                        ViewIds.fragment_bill_home_tv,
                        bundle,
                        navOptions
                    )
                }
                "1" -> {
                    navController.navigate(
                        ViewIds.fragment_bill_home_grid_electricity,
                        bundle,
                        navOptions
                    )
                }
                else -> {
                    navController.navigate(
                        ViewIds.fragment_bill_home_ng,
                        bundle,
                        navOptions
                    )
                }
            }
        } else {
            // No bundle or pop options are passed on this path.
            navController.navigate(ViewIds.emptyViewPlaceholder)
        }
    }

    final override fun isForceNoNightMode() = false

    final override fun setupView() {
        super.setupView()
        // Fills billType, billerId and channel from the extras; the tracking below reads them.
        ARouter.getInstance().inject(this)
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight))

        val navHostFragment =
            supportFragmentManager.findFragmentById(ViewIds.nav_host_fragment_biller) as NavHostFragment
        navController = navHostFragment.navController

        // Only a non-empty channel with billType "1" or "2" is tracked; other types log nothing.
        if (!android.text.TextUtils.isEmpty(channel)) {
            when (billType) {
                "2" -> {
                    StatisticsUtil.getInstance().trackViewWithParams(
                        "PPay_Tv_Channel", mapOf("biller_channel" to channel)
                    )
                }

                "1" -> {
                    StatisticsUtil.getInstance().trackViewWithParams(
                        "PPay_Electricity_Channel", mapOf("biller_channel" to channel)
                    )
                }
            }
        }

    }
}
