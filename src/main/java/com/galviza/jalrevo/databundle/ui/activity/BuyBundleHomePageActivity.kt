/*
 * Data bundle purchase home screen, opened through an ARouter route with optional phone number,
 * coupon, channel and operator extras. setupView injects those extras and registers for EventBus
 * before it reads channel. initData wires up the nav host and two home LiveData observers, and
 * onNewIntent pushes a newly passed phone number into the activity-data ViewModel. The EventBus
 * registration made in setupView is undone in onDestroy.
 */
package com.galviza.jalrevo.databundle.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.growingio.android.debugger.DeferredStartRunnable
import com.mikepenz.iconics.IconicsDrawable
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.databundle.viewmodel.DataBundleActDataViewModel
import com.galviza.jalrevo.databundle.viewmodel.DataBundleHomeViewModel
import com.galviza.jalrevo.valrebex.ui.activity.DispatchClickListener
import com.galviza.jalrevo.teller.databinding.QtActivityBuyBundleHomeBinding
import com.galviza.jalrevo.teller.ui.activity.BaseBillerActivity
import app.databundle.click.BundleHomeObserver
import app.resources2.ViewIds
import app.resources9.ResourceIds
import app.theme.ColorRes2
import app.util.StatisticsUtil
import account.callbacks.CallbackDispatcher
import icons.jalrevo.IconResources
import me.jessyan.autosize.internal.CancelAdapt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/quick_teller/buy_bundle_ng", name = "流量/Buy Home")
class BuyBundleHomePageActivity : BaseBillerActivity<DataBundleHomeViewModel, QtActivityBuyBundleHomeBinding>(), CancelAdapt {

    /**
     * Assigned in initData from the nav host fragment; reading it earlier throws.
     */
    lateinit var navController: NavController

    @JvmField
    @Autowired(name = "phone_number")
    var phoneNumber: String? = null

    @JvmField
    @Autowired(name = "couponCode")
    var couponCode: String? = null

    @JvmField
    @Autowired(name = "channel")
    var channel: String? = null

    // The operator the page opens on; the home page falls back to the last picked one without it
    @JvmField
    @Autowired(name = "operatorCode")
    var operatorCode: String? = null

    /**
     * Scoped to this activity; onNewIntent writes phone numbers into its actDataLiveData.
     */
    private val actDataViewModel by viewModels<DataBundleActDataViewModel>()
    // 导航栏
    var titleBar: PpTitleBar? = null

    companion object {
        const val initialValue = 0
    }

    override fun isMainBusiness(): Boolean {
        return true
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    override fun initData() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(ViewIds.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        // Each home LiveData gets its own BundleHomeObserver, bound to this activity's lifecycle
        // so that updates stop after destruction.
        viewModel?.homeLiveDataG?.observe(this, BundleHomeObserver(this, 1)::invoke)
        viewModel.homeLiveDataF?.observe(this, BundleHomeObserver(this, 0)::invoke)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in setupView.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivePushMessage(messageEvent: MessageEvent?) {
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // ARouter only injects in setupView, so a reused instance reads the extra directly; a
        // missing extra sets phoneNumber to null and leaves the LiveData untouched.
        phoneNumber = intent.getStringExtra("phone_number")
        phoneNumber?.let { actDataViewModel.actDataLiveData.value = it }
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // Only on a fresh start, not when the state is restored
        if (savedInstanceState == null) {
            // Posting to the decor view defers the runnable until the current setup pass has
            // finished on the UI thread.
            window.decorView.post(DeferredStartRunnable(getUIHandler(), 6, this, false))
        }
    }

    override fun onBackPressed() {
        // Finishes outright instead of using the default back handling, so the nav host's back
        // stack is not popped step by step.
        finish()
    }

    override fun setupView() {
        super.setupView()
        // Injection must come before the channel check below, which reads an injected field.
        ARouter.getInstance().inject(this)
        EventBus.getDefault().register(this)

        setTitle(getString(ResourceIds.core_data))

        // navigation bar
        val transactionHistoryDrawable = IconicsDrawable(this, IconResources.pay_TransactionHistory).apply {
            CallbackDispatcher(this@BuyBundleHomePageActivity, 23).invoke(this)
        }
        titleBar = findViewById(ViewIds.title_bar)
        titleBar?.rightImageView1?.setImageDrawable(transactionHistoryDrawable)
        titleBar?.rightImageView1?.setOnClickListener(DispatchClickListener(this, 7))
        // Tracking fires only for a non-null, non-empty channel.
        if (!TextUtils.isEmpty(channel)) {
            StatisticsUtil.getInstance().trackViewWithParams(
                "PPay_DataBundle_Channel",
                mapOf("biller_channel" to channel)
            )
        }
    }

    override fun initStatusBar() {
        // The status bar takes the light background colour resolved from the theme resource.
        initStatusBar(colorInt(ColorRes2.ppColorBackgroundLight, this))
    }

    override fun inflateBinding(): QtActivityBuyBundleHomeBinding {
        return QtActivityBuyBundleHomeBinding.inflate(layoutInflater)
    }
}
