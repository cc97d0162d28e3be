/*
 * Standalone instalment home screen driven by OcHomeFinanceViewModel, which is also registered as
 * a lifecycle observer. Its layout comes from view binding, and a router-built tab fragment goes
 * into the container on a fresh start. initData observes info and coupon-error data and loads a
 * single scene config, and processLogic loads repayment with true. Every resume after the first
 * reloads repayment with false and the scene config again, and every resume also reapplies the
 * transparent status bar.
 */
package com.galviza.jalrevo.credit.ui.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseImmersionActivity
import com.galviza.jalrevo.credit.databinding.CsActivityMobileInstallmentStandaloneBinding
import com.galviza.jalrevo.credit.viewmodel.OcHomeFinanceViewModel
import com.galviza.jalrevo.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import app.resources7.ResourceIds
import app.resources7.ViewIds
import app.util.AppCommonUtils
import app.push.ViewAttributeHelper
import app.home.ui.ResultHandler
import app.sendmoney.ui.ClickDispatcher
import app.auth.ui.ResultObserver
import airtime.CreditNavigationClickListener
import androidx.lifecycle.ViewModelProvider
import app.lazy.LazyFactory

/**
 * 手机分期独立首页
 */
@Route(
    name = "Credit OC手机分期独立首页",
    path = "/credit_score/oc_home_mobile_installment_standalone_activity"
)
class OcHomeMobileInstalmentStandaloneActivity : BaseImmersionActivity() {

    /**
     * Created on first use through ViewModelProvider, so the same instance is kept across
     * configuration changes of this activity.
     */
    val viewModel: OcHomeFinanceViewModel by lazy { ViewModelProvider(this)[OcHomeFinanceViewModel::class.java] }

    private lateinit var binding: CsActivityMobileInstallmentStandaloneBinding
    /**
     * False until the first onResume, so only later resumes repeat the loads that setup already
     * starts.
     */
    private var resumed = false


    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding {
        // binding is lateinit; setupView reads the title bar from it, so inflation must happen
        // first.
        binding = CsActivityMobileInstallmentStandaloneBinding.inflate(layoutInflater)
        return binding
    }

    override fun setupView() {
        lifecycle.addObserver(viewModel)
        binding.titleBar.setTitle(
            getString(ResourceIds.cs_mi_standalone_activity_title)
        )
        binding.titleBar.setBackButtonClickListener(ClickDispatcher(this, 10))
        binding.titleBar.rightImageView1.setOnClickListener(CreditNavigationClickListener(5))
    }

    override fun initStatusBar() {
        setupStatusBar()
    }

    override fun initData() {
        viewModel.infoData?.observe(this, Observer(ResultHandler(8, this, this)::invoke))
        viewModel.loadScenes(listOf("MAIN_LOAN_STYLE_CONFIG_HIRE_PURCHASE_0610"))
        viewModel.couponError?.observe(this, Observer(ResultObserver(this, 18)::invoke))

    }

    private fun setupStatusBar() {
        // On Q and later, disables the system contrast scrims on both bars so the transparent
        // colour shows through.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ViewAttributeHelper.disableStatusBarContrast(window)
            window.isNavigationBarContrastEnforced = false
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        // VANILLA_ICE_CREAM and later use the base colour-based initStatusBar. Older releases use
        // the base default and then turn status bar light mode off with BarUtils.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            initStatusBar(Color.TRANSPARENT, false)
        } else {
            super.initStatusBar()
            BarUtils.setStatusBarLightMode(this, false)
        }
    }

    override fun onBackPressed() {
        // Goes to the app home before finishing when HomeActivity is found in the stack, or when
        // the activity list has one entry or fewer. Otherwise it only finishes.
        if (ActivityUtils.isActivityExistsInStack("com.galviza.jalrevo.ui.activity.HomeActivity") != null
            || ActivityUtils.getActivityList().size <= 1
        ) {
            AppCommonUtils.gotoHome(null)
            finish()
        } else {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        setupStatusBar()
        // The scene config reload here must use the same list as initData, or the screen would
        // switch configs after the first return.
        if (resumed) {
            viewModel.loadRepayment(false)
            viewModel.loadScenes(listOf("MAIN_LOAN_STYLE_CONFIG_HIRE_PURCHASE_0610"))
        }
        resumed = true
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            // The router returns an untyped object. If it is not a Fragment, the method returns
            // early, and the repayment load below is skipped too.
            val fragment = ARouter.getInstance().build("/credit_score/oc_home_mobile_installment_tab_fragment").navigation()
            if (fragment !is Fragment) return
            supportFragmentManager
                .beginTransaction()
                .replace(ViewIds.fragment_container, fragment, "oc_home_mobile_installment")
                .commitAllowingStateLoss()
        }
        viewModel.loadRepayment(true)
    }


    override fun getLayoutId(): Int {
        return 0
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }


    private companion object {
        const val ZERO = 0

    }

}
