/*
 * Shows the outcome of a scheduled top-up task identified by a routed task id. On start it injects
 * the route extras, queries the task through the view model and observes the loading state so a
 * ResultHandler can render the reply. It also logs a page view and attaches one click listener to
 * each of the four action buttons.
 */
package com.galviza.jalrevo.airtime.ui

import airtime.CreditNavigationClickListener
import airtime.ScheduleTopUpStatusClickListener
import airtime.topup.api.QueryScheduleTaskByIdAction
import app.home.ui.ResultHandler
import app.theme.ColorRes2
import app.util.StatisticsUtil
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.airtime.viewmodel.ScheduleTopUpViewModel
import com.galviza.jalrevo.core.base.BaseMvvmVBActivity
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.teller.databinding.QtActivityScheduleTopUpTaskStatusBinding

@Route(path = "/airtime/airtime_schedule_topup_task_status", name = "话费/Schedule Topup Task Status")
class ScheduleTopUpTaskStatusActivity :
    BaseMvvmVBActivity<ScheduleTopUpViewModel, QtActivityScheduleTopUpTaskStatusBinding>() {
    /**
     * Filled from the "extra_data" intent extra by the route injector.
     */
    @JvmField
    var extraData: String? = null

    /**
     * Filled from the "extra_data_1" intent extra by the route injector; when it stays null no
     * task query is sent.
     */
    @JvmField
    var taskId: String? = null

    override fun initStatusBar() {
        initStatusBar(
            colorInt(ColorRes2.ppColorBackgroundLight, this),
            !isDarkMode()
        )
    }

    override fun inflateBinding(): QtActivityScheduleTopUpTaskStatusBinding {
        return QtActivityScheduleTopUpTaskStatusBinding.inflate(this.layoutInflater)
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // Injection has to run first, because taskId is still null until the extras are copied in.
        ARouter.getInstance().inject(this)
        // Both taskId and the view model must be non-null for the query to start, so an absent id
        // leaves the screen without a request.
        taskId?.let { id ->
            viewModel?.let { model ->
                AppToolkit.runRequest(model, { QueryScheduleTaskByIdAction(id) }, model.taskLoadingState, 0L, false, false, 28)
            }
        }

        StatisticsUtil.getInstance()
            .trackView("AirtimeAutoRenewResultPage")

        // The observer is attached after the request starts; LiveData still delivers the latest
        // value once the activity is active, so a fast reply is not lost.
        viewModel?.taskLoadingState?.observe(this, ScheduleTopUpStatusObserver(ResultHandler(7, this, this)))

        binding?.tvConfirm?.setOnClickListener(
            CreditNavigationClickListener(3)
        )

        //complete
        binding?.tvComplete?.setOnClickListener(ScheduleTopUpStatusClickListener(
            this,
            0
        ))

        //enable notify
        binding?.tvEnableNotify?.setOnClickListener(
            ScheduleTopUpStatusClickListener(
                this,
                1
            )
        )
        binding?.tvChangeFreq?.setOnClickListener(
            ScheduleTopUpStatusClickListener(
                this, 2
            )
        )

    }
}
