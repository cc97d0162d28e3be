/*
 * Hosts the airtime top-up flow in a Navigation fragment container, with routed extras for phone
 * number, coupon, code and channel. setupView injects the extras and wires the title-bar history
 * and back icons, initData takes the NavController and observes the view model's transaction link,
 * and on first creation a dispatch task is posted to the window. Back navigation returns to home
 * before finishing.
 */
package com.galviza.jalrevo.airtime.ui

import airtime.TopupAirtimeClickListener
import app.auth.ui.ResultObserver
import app.dispatch3.CreateOrderObserver as DispatchTask
import app.resources2.ViewIds
import app.resources9.DrawableIds
import app.theme.ColorRes2
import app.util.StatisticsUtil
import android.os.Bundle
import android.text.TextUtils
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.airtime.viewmodel.AirTimeTopupViewModel
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.teller.databinding.QtAirtimeActivityTopUpAirtimeBinding
import com.galviza.jalrevo.teller.ui.activity.BaseBillerActivity
import me.jessyan.autosize.internal.CancelAdapt

@Route(path = "/airtime/top_up_airtime", name = "话费/Home")
class TopupAirtimeActivity :
    BaseBillerActivity<AirTimeTopupViewModel, QtAirtimeActivityTopUpAirtimeBinding>(), CancelAdapt {

    /**
     * Taken from the NavHostFragment in initData; using it before then throws.
     */
    lateinit var navController: NavController

    @JvmField
    var phoneNumber: String? = null

    @JvmField
    var couponCode: String? = null

    @JvmField
    var code: String? = null

    @JvmField
    var channel: String? = null

    override fun initData() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(ViewIds.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController

        viewModel?.transactionLink?.observe(this@TopupAirtimeActivity, TopupAirtimeObserver(ResultObserver(this, 16)))
    }

    override fun initStatusBar() {
        initStatusBar(colorInt(ColorRes2.ppColorBackgroundLight, this))
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Going home and then finishing removes this screen instead of popping the navigation
        // graph.
        goBackToHome()
        finish()
    }

    override fun inflateBinding(): QtAirtimeActivityTopUpAirtimeBinding {
        return QtAirtimeActivityTopUpAirtimeBinding.inflate(this.layoutInflater)
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // A null bundle means first creation, so the task is skipped after recreation, such as a
        // rotation.
        if (savedInstanceState == null) {
            // Posting to the decor view runs the task after the current main-thread work, once the
            // window is set up.
            this.window.decorView.post(DispatchTask(15, getUIHandler(), this))
        }
    }

    override fun setupView() {
        super.setupView()
        // Injection happens here, so channel is filled before the tracking check below.
        ARouter.getInstance().inject(this)

        val titleBar = findViewById<PpTitleBar>(ViewIds.atua_title_bar)
        titleBar?.rightImageView1?.setOnClickListener(TopupAirtimeClickListener(this, 0))
        titleBar?.rightImageView1?.setImageResource(DrawableIds.core_bill_history_default)
        titleBar?.backImageView?.setOnClickListener(TopupAirtimeClickListener(this, 1))

        // The channel view is tracked only when a non-empty channel was routed in.
        if (!TextUtils.isEmpty(channel)) {
            StatisticsUtil.getInstance().trackViewWithParams("PPay_Airtime_Channel", mapOf(Pair("biller_channel", channel)))
        }
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    override fun isMainBusiness(): Boolean = true

}
