/*
 * Shows the scheduled-transfer home screen from a fixed layout and tints the status bar with the
 * secondary colour. In setupView it injects the optional extra_flag value before posting a
 * DeferredStartRunnable to the decor view. processLogic adds no work.
 */
package com.galviza.jalrevo.send_money.ui.activity.schedule_transfer

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.growingio.android.debugger.DeferredStartRunnable
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.send_money.viewmodel.ScheduleTransferViewModel
import app.resources8.LayoutIds
import app.theme.ColorRes2

/**
 * Description  定时转账-首页
 */
@Route(name = "定时转账列表页", path = "/sm/schedule_transfer_home")
class ScheduleTransferHomeActivity :
    BaseMvvmActivity<ScheduleTransferViewModel>() {
    /**
     * Starts at 0 and is changed only by the ARouter injection in setupView.
     */
    @Autowired(name = "extra_flag")
    @JvmField
    var flag : Int? = 0


    override fun getLayoutId(): Int = LayoutIds.sm_activity_schedule_transfer_home

    override fun initStatusBar() {
        initStatusBar(ColorRes2.ppColorSecondary.colorInt(this), !isDarkMode())
    }

    override fun setupView() {
        super.setupView()
        ARouter.getInstance().inject(this)
        // Injection comes first, so flag is already set when the deferred runnable runs.
        window.decorView.post(DeferredStartRunnable(getUIHandler(), 29, this, false))
    }

    override fun processLogic(savedInstanceState: Bundle?) {

    }

    override fun isForceNoNightMode(): Boolean = false
}
