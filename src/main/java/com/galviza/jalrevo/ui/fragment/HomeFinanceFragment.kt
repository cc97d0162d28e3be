/*
 * Hosts the finance home tab. It inflates the binding, wires the menu, customer-service and
 * pull-to-refresh actions, and embeds a routed loan child fragment. The view model is shared at
 * activity scope. onResume and onRefresh run LoanHomeDataQuery through AppToolkit into the view
 * model's infoData. An observer passes each finished result to updateLoanHomeData, which toggles
 * the menu icon and the top banner and hands the data back to the view model. When logged in,
 * resume also asks HomeDialogHandler for popups, and onNoDialogToHandle shows an ad dialog.
 */
package com.galviza.jalrevo.ui.fragment

import com.galviza.adsdk.data.local.entity.AdEntity
import com.galviza.adsdk.interfaces.CommonAdListener
import com.galviza.adsdk.widgets.interfaces.AdShowCallback
import ads.DrawableUtils
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.horcrux.svg.ScreenHelpers
import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.common.export.view.NetworkNotConnectView
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.credit.bean.LoanHomeDataInfo
import com.galviza.jalrevo.credit.bean.rsp.QueryDataInfoResp
import com.galviza.jalrevo.credit.handler.HandleCallBack
import com.galviza.jalrevo.credit.viewmodel.OcHomeFinanceViewModel
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.string
import com.galviza.jalrevo.main.R
import com.galviza.jalrevo.main.databinding.MainFragmentHomeFinanceBinding
import com.galviza.jalrevo.util.ActivityUtils
import app.util.AppCommonUtils
import com.blankj.utilcode.util.BarUtils
import app.credit.home.HomeDialogHandler
import logging.Logger2 as Log3
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.credit.loan.LoanHomeDataQuery
import app.event.EventPoster
import api.AppState
import app.view.gone
import app.view.setVisibleOrGone

@Route(path = "/main/home_tab_finance")
class HomeFinanceFragment : BaseMvvmFragment<OcHomeFinanceViewModel>(), SwipeRefreshLayout.OnRefreshListener, HandleCallBack {
    /**
     * Created by showLoanTab on first use and kept, so later calls show this instance instead of
     * adding another.
     */
    var loanTabFragment: Fragment? = null

    private var notConnectView: NetworkNotConnectView? = null
    /**
     * Last data passed to updateLoanHomeData; while it is null, onResume requests with a loading
     * indicator.
     */
    private var loanHomeData: LoanHomeDataInfo? = null
    private var loanHomeDialogHelper: HomeDialogHandler? = null
    /**
     * Time in ms of the last resume that did its work, used to throttle onResume.
     */
    private var lastResumeTime: Long = 0
    /**
     * Mirrors the view model's loadingState; a null emission counts as false.
     */
    var isDataLoading = false

    /**
     * The lookup runs on every access against the current binding, so it follows the view when
     * it is recreated and yields null while no view exists.
     */
    private val refreshLayoutLazy: Lazy<SwipeRefreshLayout?> = object : Lazy<SwipeRefreshLayout?> {
        override val value: SwipeRefreshLayout?
            get() = binding?.root?.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)

        override fun isInitialized(): Boolean = true
    }

    //首页loan tab是否第一次加载
    private var isFirstLoad = true
    /**
     * Set when createViewBinding inflates; every view access goes through safe calls, so nothing
     * happens while no view exists.
     */
    private var binding: MainFragmentHomeFinanceBinding? = null

    override fun getCoroutineScope(): LifecycleCoroutineScope {
        return lifecycleScope
    }

    fun getContentLayoutId(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        // Registers the two observers and returns 0. Any result that is not a LoadingState reaches
        // updateLoanHomeData. A failure, or a success whose data is not a QueryDataInfoResp,
        // arrives as null, which stops the spinner and hides the banner.
        viewModel?.loadingState?.observe(viewLifecycleOwner){ isLoading ->
            isDataLoading = isLoading ?: false
        }
        viewModel?.infoData?.observe(
            this
        ) { result ->
            if (result !is LoadingState) {
                updateLoanHomeData(((result as? SuccessResult<*>)?.data as? QueryDataInfoResp)?.data)
            }
        }

        return 0
    }

    /**
     * Keeps the inflated binding so setupViewModel and later callbacks can reach the views.
     */
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding =
        MainFragmentHomeFinanceBinding.inflate(inflater, parent, false)
            .apply {
                binding = this
            }


    override fun setupViewModel(): Int {
        // Scoped to the host activity, so any other component of that activity asking for this
        // class gets the same instance.
        viewModel = ViewModelProvider(requireActivity())[OcHomeFinanceViewModel::class.java]
        binding?.apply {

            ivMenu.setOnClickListener {
                // The menu stays inert while allProductNotCredit is 1, the same case in which
                // updateLoanHomeData hides the icon; menus load only for logged-in users.
                if (loanHomeData?.allProductNotCredit == 1) return@setOnClickListener
                if (BaseApplication.hasLogin()) {
                    viewModel?.getMenus()
                }
            }

            ivCustomerService.setOnClickListener {
                if (BaseApplication.hasLogin()) {
                    viewModel?.openCustomerService(requireActivity())
                }
            }


            // Missing arguments or a missing key default to false, hiding the back image.
            val showBackImg = arguments?.getBoolean("showBackImg", false) ?: false
            binding?.titleBar?.backImageView?.setVisibleOrGone(showBackImg)

        }
        // Subscribes so onMessageEvent receives events on the main thread; unregistration happens
        // in onDetach.
        EventBus.getDefault().register(this)

        //初始化SwipeRefreshLayout
        refreshLayoutLazy.value?.apply {
            //设置下拉刷新监听
            setOnRefreshListener(this@HomeFinanceFragment)
        }

        binding?.apply {
            tabLoan.setOnClickListener {
                EventPoster.navigate("/credit_score/oc_home_loan_tab_fragment")
            }
        }

        // Shows the loan tab immediately; on first setup this creates and adds the child fragment.
        showLoanTab()
        return 0
    }


    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Only this event type triggers navigation; every other event is ignored.
        if (event.eventType == 569) {
            EventPoster.navigate("/credit_score/oc_home_mobile_installment_standalone_activity")
        }
    }

    fun updateLoanHomeData(result: LoanHomeDataInfo?) {
        loanHomeData = result
        // Stops the pull-to-refresh spinner for every result, null included, so a failed refresh
        // does not keep spinning.
        refreshLayoutLazy.value?.isRefreshing = false

        result?.apply {
            // toInt() on a null value gives null, which is not 1, so missing data leaves the menu
            // visible.
            if (allProductNotCredit?.toInt() == 1) {
                binding?.ivMenu?.gone()
            } else {
                binding?.ivMenu?.setVisibleOrGone(true)
            }

            viewModel?.updateLoanHomeData(result)

            // On the first non-null data, showLoanTab runs again; since the tab already exists, it
            // hides and reshows the same fragment in one transaction.
            if (isFirstLoad) {
                isFirstLoad = false
                showLoanTab()
            }
        }

        val appTopMainConfig = result?.appTopMainConfig
        binding?.tvAppTopMainConfig?.apply {
            // Null or blank text hides the banner instead of showing an empty strip.
            if (!appTopMainConfig.isNullOrBlank()) {
                text = appTopMainConfig
                setVisibleOrGone(true)
            } else {
                gone()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Log3.log(TAG, 3, "onResume >>>")
        val now = System.currentTimeMillis()
        // Skip repeated resume work within 100 ms
        if(now  - lastResumeTime > 100){
            lastResumeTime = now
            activity?.let { BarUtils.setStatusBarLightMode(it, !AppCommonUtils.isDarkMode()) }
            //登录的情况弹窗
            if (BaseApplication.hasLogin()) {
                Log3.log(TAG, 3, "showLoanHomeDialog >>> $loanHomeDialogHelper")
                // The handler is created on the first logged-in resume and reused afterwards.
                if (null == loanHomeDialogHelper) {
                    loanHomeDialogHelper = HomeDialogHandler(this)
                    loanHomeDialogHelper?.fragment = this
                }
                loanHomeDialogHelper?.showPopupsIfNeeded()
            }
            // Marks the request below as not a pull refresh; onRefresh sets this to true.
            AppState.isPullRefresh = false
            if (BaseApplication.hasLogin()) {
                viewModel?.let {
                    // A loading indicator appears only when no data is held yet, so returning to
                    // the tab with data refreshes silently.
                    val showLoading = loanHomeData == null
                    if (BaseApplication.hasLogin()) {
                        AppToolkit.runRequestWithOptions(it, LoanHomeDataQuery(1, null), it.infoData, 0L, showLoading, false)
                    }
                }
            } else {
                // When logged out, the view model's data and the banner are cleared instead of
                // requesting.
                resetLoanHomeData()
            }
            if (NQEManager.isNetworkOffline()) {
                // The stub is inflated and configured only once; later offline resumes just make
                // it visible. Its retry action runs onRefresh.
                if (null == notConnectView) {
                    binding?.root?.findViewById<View>(R.id.viewNotNetworkStub)?.setVisibility(View.VISIBLE)
                    notConnectView = binding?.root?.findViewById(R.id.viewNotNetwork)
                    notConnectView?.setTitle(
                            com.galviza.jalrevo.core.R.string.core_loan.string(context)
                    )
                    notConnectView?.setTopMessage("Flexi Credit Services offers high loan amounts with low interest rates for funding.")
                    notConnectView?.setRefreshListener { onRefresh() }
                }
                notConnectView?.setVisibleOrGone(true)
            } else {
                notConnectView?.setVisibleOrGone(false)
            }


        }else{
            Log3.log(TAG, 5, "doResumeWorks >>> intercept")
        }

    }


    /**
     * Bails out unless the activity is still valid. It then builds an ad view for the slot ID from
     * resources and routes clicks to DrawableUtils.handleAdClick. Finally it shows whatever dialog
     * the show callback hands back, ignoring a null one.
     */
    override fun onNoDialogToHandle() {
        Log3.log(TAG, 3, "onNoDialogToHandle >>>")
        val currentActivity = activity
        if(!ActivityUtils.isValidActivityContext(currentActivity)) return
        Log3.log(TAG, 3, "showAdDialog >>> start")
        val slotId = BaseApplication.get().getString(R.string.main_ad_loan_dialog_slot_id)
        val adView = DrawableUtils.create(slotId)
        adView.setAdListener(object : CommonAdListener() {
            override fun onClick(adEntity: AdEntity) {
                Log3.log(TAG, 3, "showAdDialog >>> onAdClick")
                DrawableUtils.handleAdClick(adEntity)
            }
        })
        adView.show(currentActivity, object : AdShowCallback {
            override fun showCallback(dialog: Dialog?) {
                Log3.log(TAG, 3, "showAdDialog >>> onAdShow")
                dialog?.show()
            }
        })
    }


    override fun onRefresh() {
        Log3.log(TAG, 3, "onRefresh >>>")
        // The spinner is switched on here as well, so a retry from the offline view also shows
        // progress; updateLoanHomeData or resetLoanHomeData switches it off.
        refreshLayoutLazy.value?.isRefreshing = true
        AppState.isPullRefresh = true
        if (BaseApplication.hasLogin()) {
            viewModel?.let {
                if (BaseApplication.hasLogin()) {
                    // Same query as onResume, but never with the loading overlay, since the
                    // spinner already shows progress.
                    AppToolkit.runRequestWithOptions(it, LoanHomeDataQuery(1, null), it.infoData, 0L, false, false)
                }
            }
        } else {
            resetLoanHomeData()
        }
    }

    override fun onPause() {
        super.onPause()
        loanTabFragment?.onPause()
    }

    private fun showLoanTab() {
        // childFragmentManager cannot be used before the fragment is attached, so nothing runs
        // until then.
        if (!isAdded) {
            return
        }
        binding?.tabLoan?.apply {
            setTextColor(
                    colorInt(
                            com.jalrevo.lib.ui.R.color.ppColorTextPrimary,
                            context
                    )
            )
        }
        binding?.indicatorMobileInstallment?.setVisibleOrGone(false)
        // The animations are set before hide, add and show so those operations use them. The
        // transaction is committed with commitAllowingStateLoss, so it does not throw when it runs
        // after the state has been saved.
        childFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                    R.anim.main_anim_tab_enter_left, R.anim.main_anim_tab_exit_right, 0, 0
            )
            loanTabFragment?.apply {
                hide(this)
            }
            if (loanTabFragment == null) {
                val fragment = ScreenHelpers.navigateNonNull(
                        "/credit_score/oc_home_loan_tab_fragment",
                        "null cannot be cast to non-null type androidx.fragment.app.Fragment"
                ) as Fragment
                loanTabFragment = fragment
                add(
                        R.id.fin_fl,
                        fragment
                )
            } else {
                // The hide above and this show target the same existing fragment, so it ends up
                // visible.
                show(loanTabFragment!!)
            }
        }.commitAllowingStateLoss()
    }


    fun resetLoanHomeData() {
        // Stops the spinner, clears the view model's data with null and hides the banner;
        // loanHomeData itself is left unchanged.
        refreshLayoutLazy.value?.isRefreshing = false
        this.viewModel?.updateLoanHomeData(null)
        binding?.tvAppTopMainConfig?.gone()
    }

    companion object {
        const val TAB_LOAN = 0
        const val DEFAULT_FLAG = 0
    }
}
