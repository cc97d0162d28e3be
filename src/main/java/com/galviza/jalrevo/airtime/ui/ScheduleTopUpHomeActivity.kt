package com.galviza.jalrevo.airtime.ui

import airtime.ScheduleTopUpHomeFactoryGetter
import airtime.ScheduleTopUpHomeStoreProvider
import airtime.topup.api.QueryScheduleTopUpAuthorizeInfoAction
import android.os.Bundle
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.auth.ui.ResultObserver
import app.credit.item.ProductClickAction
import app.dispatch3.CreateOrderObserver as DispatchTask
import app.event.EventPoster
import app.home.ui.ResultHandler
import app.resources2.StringResources
import app.resources2.ViewIds
import app.resources9.ResourceIds
import app.sendmoney.ui.ClickDispatcher
import app.theme.ColorRes2 as ColorRes
import app.topup.ScheduleTopUpAction
import app.transfer.tobank.CallbackDispatcher
import com.alibaba.android.arouter.facade.annotation.Route
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.airtime.bean.rsp.ScheduleTopUpAuthorizeInfoResp
import com.galviza.jalrevo.airtime.bean.rsp.ScheduleTopUpTaskBean
import com.galviza.jalrevo.airtime.viewmodel.ScheduleTopUpHomeDataViewModel
import com.galviza.jalrevo.airtime.viewmodel.ScheduleTopUpViewModel
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmVBActivity
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.teller.R
import com.galviza.jalrevo.teller.databinding.QtActivityAirtimeScheduleTopUpHomeBinding
import com.galviza.jalrevo.util.ToastUtils
import com.jalrevo.lib.ui.titlebar.PpTitleBar

/**
 * Home of the schedule top-up: an empty page until the member's schedule list arrives, then the
 * guide (no numbers scheduled) or the task manager.
 */
@Route(path = "/airtime/auto_top_up_route_page")
class ScheduleTopUpHomeActivity : BaseMvvmVBActivity<ScheduleTopUpViewModel, QtActivityAirtimeScheduleTopUpHomeBinding>() {

    var navController: NavController? = null

    // The data the guide, manager and task pages share.
    @Suppress("UNCHECKED_CAST")
    val homeDataViewModel: Lazy<ScheduleTopUpHomeDataViewModel> = ViewModelLazy(
        ScheduleTopUpHomeDataViewModel::class,
        ScheduleTopUpHomeStoreProvider(this, 0) as () -> ViewModelStore,
        ScheduleTopUpHomeFactoryGetter(this),
        ScheduleTopUpHomeStoreProvider(this, 1) as () -> CreationExtras
    )

    // The rewards remarks of the amount items.
    val topUpQueryResult = SingleLiveData<Any>()

    var authorizeInfo: ScheduleTopUpAuthorizeInfoResp? = null

    // Set when a page changed the tasks; the list is reloaded on the next resume.
    @JvmField
    var needRefresh: Boolean = false

    override fun inflateBinding(): QtActivityAirtimeScheduleTopUpHomeBinding {
        val root = layoutInflater.inflate(R.layout.qt_activity_airtime_schedule_top_up_home, null, false) as LinearLayout
        return QtActivityAirtimeScheduleTopUpHomeBinding(root, root.findViewById<PpTitleBar>(R.id.title_bar))
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    override fun setupView() {
        super.setupView()
        initStatusBar(colorInt(ColorRes.ppColorBackgroundLight, this), !isDarkMode())
        binding?.titleBar?.apply {
            setTitle(StringResources.qt_schedule_top_up_airtime)
            setBackButtonClickListener { finish() }
            setRightText(getString(ResourceIds.core_payment_method))
            setRightTextViewClickListener(ClickDispatcher(this@ScheduleTopUpHomeActivity, 5))
        }
    }

    override fun initData() {
        // This cast throws if the container is not a NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(ViewIds.navHostFragment) as NavHostFragment
        navController = navHostFragment.navController
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        topUpQueryResult.observe(this, Observer { ResultObserver(this, 14).invoke(it) })
        // The list loads once the first frame is drawn.
        window.decorView.post(DispatchTask(14, getUIHandler(), this))
    }

    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            needRefresh = false
            viewModel.querySchedules()
        }
    }

    /**
     * Shows [list] at once when given, and routes every later phone list with [onList]. The
     * schedule list result fills the phones.
     */
    fun initList(list: List<ScheduleTopUpTaskBean>?, onList: ScheduleTopUpAction) {
        val homeData = homeDataViewModel.value
        homeData.paymentPhonesData.observe(this, onList)
        viewModel.scheduleStatus.observe(this, Observer { ResultHandler(6, this, this).invoke(it) })
        if (list != null) {
            homeData.paymentPhonesData.value = list
        }
    }

    /**
     * Runs [onAuthorized] (which opens [gotoUrl]) once the member has authorized scheduled
     * payments; otherwise the authorization page opens, returning to [gotoUrl]. The authorization
     * state is queried the first time.
     */
    fun openPage(gotoUrl: String?, onAuthorized: () -> Any?) {
        val check = ProductClickAction(this, 4, gotoUrl, onAuthorized)
        if (authorizeInfo != null) {
            check.invoke()
            return
        }
        if (!BaseApplication.hasLogin()) {
            return
        }
        showLoadingDialog(true, true)
        AppToolkit.runWithCallbacks(
            viewModel,
            { QueryScheduleTopUpAuthorizeInfoAction(EventPoster.getMemberId()) },
            { result ->
                showLoadingDialog(false, true)
                if (result != null) {
                    CallbackDispatcher(this, 5).invoke(check, result)
                }
            },
            { message ->
                showLoadingDialog(false, true)
                ToastUtils.showShort(message)
            }
        )
    }
}
