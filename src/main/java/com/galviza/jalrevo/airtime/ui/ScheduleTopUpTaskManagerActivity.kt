/*
 * Hosts a navigation graph and picks its first screen from values routed in through ARouter. When
 * taskType is 0, it opens the add-task fragment with extraType and phone. Any other value opens
 * the edit manager with editData. The activity also starts a loading request for the schedule
 * top-up config, which fills viewModel.scheduleDetail. The routed fields keep their defaults until
 * setupView calls ARouter inject.
 */
package com.galviza.jalrevo.airtime.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.airtime.viewmodel.ScheduleTopUpConfigInfoViewModel
import com.galviza.jalrevo.airtime.viewmodel.ScheduleTopUpViewModel
import com.galviza.jalrevo.core.base.BaseMvvmVBActivity
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.teller.databinding.QtActivityScheduleTopUpTaskManagerBinding
import app.resources2.ViewIds
import app.theme.ColorRes2 as ColorRes
import airtime.topup.api.QueryScheduleTopUpConfigAction

@Route(path = "/airtime/airtime_schedule_topup_task_manager")
class ScheduleTopUpTaskManagerActivity : BaseMvvmVBActivity<ScheduleTopUpViewModel,
        QtActivityScheduleTopUpTaskManagerBinding>() {
    @JvmField
    var taskType: Int? = 0

    @JvmField
    var extraType: Boolean? = false

    @JvmField
    var editData: String? = null

    @JvmField
    var phone: String? = null
    private var navController: NavController? = null
    override fun isForceNoNightMode(): Boolean {
        return false
    }

    override fun initData() {
        val navHostFragment = supportFragmentManager.findFragmentById(ViewIds.navHostFragment) as NavHostFragment
        navController = navHostFragment.navController
        // If taskType is null, no destination is opened. A value of 2, for example, goes to the
        // edit manager.
        taskType?.let { type ->
            if (type == 0) {
                val bundle = Bundle()
                // A null extraType is sent as false.
                bundle.putBoolean("extra_type", extraType ?: false)
                bundle.putString("key_phone", phone)
                navController?.navigate(ViewIds.fragmentAddTask, bundle)
            } else {
                val bundle = Bundle()
                bundle.putString("extra_data_1", editData)
                navController?.navigate(ViewIds.fragmentEditManager, bundle)
            }
        }
    }

    /**
     * Back closes the whole activity and does not step back through the navigation fragments.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // Runs QueryScheduleTopUpConfigAction as a loading request and sends its result to
        // scheduleDetail.
        viewModel?.let { AppToolkit.runLoadingRequest(it, { QueryScheduleTopUpConfigAction() }, it.scheduleDetail, 0L) }
        viewModel?.scheduleDetail?.observe(this) {
        }
    }

    override fun inflateBinding(): QtActivityScheduleTopUpTaskManagerBinding {
        return QtActivityScheduleTopUpTaskManagerBinding.inflate(layoutInflater)
    }

    override fun setupView() {
        super.setupView()
        initStatusBar(colorInt(ColorRes.ppColorBackgroundLight, this), !isDarkMode())
        ARouter.getInstance().inject(this)
    }

    /**
     * Created lazily on first access and scoped to this activity.
     */
    val configViewModel by viewModels<ScheduleTopUpConfigInfoViewModel>()
}
