/*
 * Hosts a navigation graph whose start screen depends on the stored passenger auth status. Status
 * 1 or 2 opens the passenger fragment, and any other value opens onboarding. The status bar colour
 * follows the same choice. processLogic always requests the QR-code config, and it fetches auth
 * info only when the stored status is -1. initData passes the config results to ResultHandler.
 */
package com.galviza.jalrevo.send_money.ui.activity.calvabex

import app.theme.ColorRes2
import app.navigation.AgreementNavigator
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseMvvmVBActivity
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.valrebex.ui.activity.ResultHandler
import com.galviza.jalrevo.send_money.R
import com.galviza.jalrevo.send_money.databinding.SmKkActivityHostBinding
import com.galviza.jalrevo.send_money.util.calvabex.CalvaBexPassengerAuthStore
import com.galviza.jalrevo.send_money.viewmodel.CalvaBexHostViewModel

/**
 * KK 车乘客端宿主页：承载引导开通与乘车码主页两个 Fragment.
 */
@Route(
    path = "/calvabex/passenger",
    name = "转账/KK车乘客端"
)
class CalvaBexHostActivity : BaseMvvmVBActivity<CalvaBexHostViewModel, SmKkActivityHostBinding>() {

    private var navController: NavController? = null

    override fun setupView() {
        super.setupView()
        val navHost = supportFragmentManager.findFragmentById(R.id.navKkHost)
        val hostFragment = navHost as? NavHostFragment
        // If navKkHost is not a NavHostFragment, no graph is set and navController stays null.
        if (hostFragment != null) {
            val nav = hostFragment.navController
            navController = nav
            val graph = nav.navInflater
                .inflate(R.navigation.sm_kk_nav_graph)
            // The start destination must be set before the graph is assigned, because assigning it
            // navigates straight to the start destination.
            graph.setStartDestination(
                when (CalvaBexPassengerAuthStore.readAuthStatus()) {
                    1, 2 -> R.id.calvaBexPassengerFragment
                    else -> R.id.calvaBexOnboardingFragment
                }
            )
            nav.graph = graph
            nav.addOnDestinationChangedListener(AgreementNavigator(this))
        }
    }

    override fun initStatusBar() {
        // Repeats the status check from setupView instead of reading the graph, so the two
        // mappings must change together.
        val startFragmentId = when (CalvaBexPassengerAuthStore.readAuthStatus()) {
            1, 2 -> R.id.calvaBexPassengerFragment
            else -> R.id.calvaBexOnboardingFragment
        }
        val isAuthorized = startFragmentId == R.id.calvaBexPassengerFragment
        if (isAuthorized) {
            initStatusBar(ColorRes2.ppColorTextPrimary.colorInt(this), false)
        } else {
            initStatusBar(R.color.sm_kk_color_onboarding_status_bar.colorInt(this), true)
        }
    }

    override fun inflateBinding(): SmKkActivityHostBinding {
        return SmKkActivityHostBinding.inflate(layoutInflater)
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        viewModel.getQrCodeConfig()
        // The status is read again here, separately from the start-screen choice. Only -1 triggers
        // a fetch.
        if (CalvaBexPassengerAuthStore.readAuthStatus() == -1) {
            viewModel.fetchAuthInfo()
        }
    }

    override fun initData() {
        // When hostQrCodeLiveData is null, nothing is observed and config results go unhandled.
        viewModel.hostQrCodeLiveData?.observe(this, ResultHandler(27, this, this))
    }
}
