/*
 * Opens the route screen for choosing how a scheduled transfer is paid, using a layout resource
 * instead of view binding. setupView injects extraFlag through ARouter and makes the status bar
 * transparent. processLogic then posts a dispatch task with code 0, the UI handler and this
 * activity onto the decor view.
 */
package com.galviza.jalrevo.send_money.ui.activity.schedule_transfer

import android.os.Bundle
import android.os.Handler
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.custom_view.ColorIds
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.send_money.viewmodel.ScheduleTransferPaymentViewModel
import app.dispatch3.CreateOrderObserver as DispatchTask
import app.resources8.LayoutIds

/**
 * 定时转账选择支付方式页面
 */
@Route(path = "/sm/schedule_transfer_payment_select")
class ScheduleTransferPaymentSelectActivity:BaseMvvmActivity<ScheduleTransferPaymentViewModel>() {

    override fun getLayoutId(): Int {
        return LayoutIds.sm_activity_schedule_transfer_payment
    }

    /**
     * Filled from the "extra_flag" route extra by the inject call in setupView; it starts at 0.
     */
    @Autowired(name = "extra_flag")
    @JvmField
    var extraFlag: Int? = 0

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        val handler: Handler = getUIHandler()
        // Posting queues the task on the UI thread, so it runs after the current setup work
        // finishes.
        window.decorView.post(DispatchTask(0, handler, this))
    }

    override fun setupView() {
        super.setupView()
        ARouter.getInstance().inject(this)
        initStatusBar(colorInt(ColorIds.transparent, this), !isDarkMode())
    }
}
