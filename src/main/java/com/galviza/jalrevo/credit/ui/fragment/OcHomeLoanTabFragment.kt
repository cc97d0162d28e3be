/*
 * A loan tab that hosts a single child guide fragment in the fin_fl container and keeps it fed
 * with home loan data. It observes loanHomeData from an activity-scoped OcHomeFinanceViewModel.
 * Each emission either goes to an existing child as a Gson-serialized MessageEvent or builds a new
 * child through ARouter with the JSON in its arguments. Logged-out users get the guide at once
 * with null data. On resume and when the tab is shown again, it asks for location permission at
 * most once per day, and every outcome leads to loadHomeData. Between onAttach and onDetach it is
 * registered on EventBus, so push messages can show toasts.
 */
package com.galviza.jalrevo.credit.ui.fragment

import android.Manifest
import android.content.Context
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.bean.message.PushMessage
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.credit.bean.LoanHomeDataInfo
import com.galviza.jalrevo.credit.viewmodel.OcHomeFinanceViewModel
import com.blankj.utilcode.util.PermissionUtils
import com.galviza.jalrevo.util.SPUtils
import app.resources7.LayoutIds
import app.resources7.ResourceIds
import app.resources7.ViewIds
import app.view.showFragmentToast
import app.update.LocationManager2 as LocationManager
import logging.LogUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.HandlerWrapper

@Route(path = "/credit_score/oc_home_loan_tab_fragment")
class OcHomeLoanTabFragment : BaseMvvmFragment<BaseViewModel>() {

    companion object {}

    /**
     * Scoped to the activity, so the data is shared with the host and its other fragments; if it
     * is first read while detached, lazy caches the null for the fragment's lifetime.
     */
    val financeViewModel: OcHomeFinanceViewModel? by lazy {
        activity?.let { ViewModelProvider(it)[OcHomeFinanceViewModel::class.java] }
    }

    /**
     * Set by showDoubleOpenGuide when it creates a child; onPause forwards the pause to it
     * directly.
     */
    var childFragment: Fragment? = null
    /**
     * The launcher is registered at construction, as AndroidX requires before the fragment starts;
     * home data loads whether or not the permissions were granted.
     */
    private val permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                LogUtils.e("Permission result: $it")
                loadHomeData()
            }

    override fun initData() {
        if (!BaseApplication.hasLogin()) {
            //未登录显示调转页面
            showDoubleOpenGuide(null)
        }
    }

    override fun getLayoutId(): Int {
        return LayoutIds.cs_fragment_home_loan
    }

    override fun initView(): Int {
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view does not get duplicate callbacks.
        financeViewModel?.loanHomeData?.observe(viewLifecycleOwner) { data ->
            //是否需要未登录和未激活跳转引导页
            showDoubleOpenGuide(data)
        }
        financeViewModel?.refreshState?.observe(viewLifecycleOwner) {
        }
        financeViewModel?.bannerError?.observe(this){

        }
        return 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The guard is needed because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
    }

    override fun onHiddenChanged(hidden: Boolean

    ) {
        super.onHiddenChanged(hidden)
        // Returning from hidden to shown goes through the same daily permission check as onResume.
        if (!hidden) {
            requestLocationPermission()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivePushMessage(pushMessage: PushMessage?) {
        // Messages without content are ignored; any messageType other than those listed falls
        // through the when without action.
        if (pushMessage?.content == null) {
            return
        }

        val content = pushMessage.content
        LogUtils.e("pushMessage = ${content.messageType}")
        when (content.messageType) {
            "5023", "5032", "5055" -> {
                // no action for these message types
            }
            "M0398" -> {
                showFragmentToast(
                        getString(ResourceIds.cs_finance_okcard_increase_task_limit)
                )
            }
            "M0399" -> {
                showFragmentToast(
                        getString(ResourceIds.cs_finance_cash_increase_task_limit)
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        //每天提示获取定位
        requestLocationPermission()
    }

    override fun onPause() {
        super.onPause()
        childFragment?.onPause()
    }

    fun requestLocationPermission() {


        // With permission already granted, home data loads immediately and no timestamp is
        // touched.
        if (!PermissionUtils.isGranted(AppConfig.getLocationPermission())) {
            val newTime = System.currentTimeMillis()
            val oldTime = SPUtils.getInstance().getLong("last_permission_request_time", 0)
            // The window is 24*60*60*1000 = 86,400,000 ms; after a request at time t, a call at t
            // + 86,399,999 loads directly, and one at t + 86,400,000 prompts again. A stored 0
            // means no request was made yet.
            if (oldTime == 0L || newTime - oldTime >= 24 * 60 * 60 * 1000) {
                // The time is saved before launching, so a dismissed prompt still waits a full
                // day. Inside that window home data is loaded directly.
                SPUtils.getInstance().put("last_permission_request_time", newTime)
                permissionLauncher.launch(
                        arrayOf(
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                AppConfig.getLocationPermission()
                        )
                )
            } else {
                loadHomeData()
            }
        } else {
            loadHomeData()
        }
    }

    fun showDoubleOpenGuide(loanHomeDataInfo: LoanHomeDataInfo?) {
        // The route path also serves as the fragment tag, which is how an existing guide child is
        // recognised below.
        val tagString = "/credit_score/oc_double_open_guide_fragment"
        try {
            val findFragmentById: Fragment? = childFragmentManager.findFragmentById(
                    ViewIds.fin_fl
            )
            // An existing guide child is updated through event 563 rather than being replaced,
            // which keeps its state; null data serialises to the JSON text "null".
            if (findFragmentById != null && tagString == findFragmentById.tag) {
                EventBus.getDefault().post(
                        MessageEvent(
                                563,
                                (HandlerWrapper.getInstance().target as Gson).toJson(loanHomeDataInfo)
                        )
                )
            } else {
                // Builds a new child with entry point "FINANCE" and the data under
                // "home_loan_data", replacing whatever fin_fl holds. commitAllowingStateLoss
                // avoids an exception after state is saved, but that transaction can be lost on
                // restore.
                val childFragment = ARouter.getInstance()
                        .build(tagString)
                        .withString("oc_apply_enter_point", "FINANCE")
                        .navigation() as Fragment
                val bundle = Bundle()
                bundle.putString(
                        "home_loan_data",
                        (HandlerWrapper.getInstance().target as Gson).toJson(loanHomeDataInfo)
                )
                childFragment.arguments = bundle
                childFragmentManager.beginTransaction().replace(ViewIds.fin_fl, childFragment, tagString)
                        .commitAllowingStateLoss()
                this.childFragment = childFragment
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadHomeData() {
        // Posts event 577 with no payload, then requests banners with the last location's locate
        // time, which is null when no location is recorded.
        EventBus.getDefault().post(
            MessageEvent(577)
        )
        val record = LocationManager.getInstance().getLastLocation()
        financeViewModel?.loadBanner(record?.location?.locateTime, "LOAN_TAB")
    }
}
