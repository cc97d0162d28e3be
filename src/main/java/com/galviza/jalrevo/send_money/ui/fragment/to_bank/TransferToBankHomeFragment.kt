/*
 * Builds the bank-transfer home screen: a title bar, a three-tab beneficiary pager, two ad slots,
 * a scheduled-transfer reminder and a USSD entrance for poor networks. getLayoutId connects the
 * view model's live data to observers and refetches the offline USSD bank list when the stored
 * fetch time is at least a day old. initView then injects the route arguments, builds the pager,
 * listeners and ads, and posts deferred work to the decor view. onResume refreshes the view model
 * and decides whether the USSD panel shows, and onDestroyView cancels the countdown timer and
 * drops the add-account fragment reference. Most listeners are helper objects given this fragment
 * and a kind number.
 */
package com.galviza.jalrevo.send_money.ui.fragment.to_bank

import app.auth.ui.ResultObserver
import androidx.lifecycle.Observer
import app.sendmoney.recipient.RecentTransferClickSuspend
import app.sendmoney.recipient.FetchNoNetUssdBankList

import app.billpayment.home.DeferredPostTask
import app.billpayment.home.ResultHandler

import app.util.IntentFactory
import app.util.StatisticsUtil

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.runRequest
import com.jalrevo.lib.apm.network.NQEManager
import com.jalrevo.lib.ui.R as UiR
import com.galviza.jalrevo.core.R as CoreR
import com.galviza.jalrevo.core.base.BaseMvvmVBFragment
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.custom_view.adapter.CommonViewPagerAdapter
import com.galviza.jalrevo.custom_view.async.AsyncViewStub
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.send_money.R
import com.galviza.jalrevo.send_money.bean.resp.BannerEntranceBean
import com.galviza.jalrevo.send_money.bean.resp.RecentlyScheduleTransferBean
import com.galviza.jalrevo.send_money.databinding.SmFragmentTransferToBankHomeBinding
import com.galviza.jalrevo.send_money.databinding.SmLayoutScheduleTransferNextOrderBinding
import com.galviza.jalrevo.send_money.viewmodel.TransferToBankAddAccountViewModel
import com.galviza.jalrevo.send_money.viewmodel.TransferToBankHomeViewModel
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.SPUtils

import app.transfer.ui.RefundStubHolder
import app.sendmoney.bankaccount.AdLoadSuccessCallback
import app.sendmoney.bankaccount.AppBarOffsetListener
import app.sendmoney.bankaccount.HomeClickListener
import app.sendmoney.bankaccount.HomeViewCallback
import app.sendmoney.bankaccount.ScheduleBindingInflateListener
import app.sendmoney.bankaccount.ScheduleItemClickListener
import livedata.LiveDataObserver
import app.view.gone
import app.view.visible

/**
 * Opened through the router path above. orderSourceType and accountNo hold their defaults until
 * ARouter.inject runs in initView.
 */
@Route(path = "/sm/trans_to_bank_home")
class TransferToBankHomeFragment : BaseMvvmVBFragment<TransferToBankHomeViewModel, SmFragmentTransferToBankHomeBinding>(){

    /**
     * 添加账户框
     */
    @JvmField
    var addAccountFragment: TransferToBankHomeAddAccountFragment? = null

    /**
     * Its countDownTimer is cancelled and cleared in onDestroyView, so the timer does not outlive
     * the view.
     */
    @JvmField
    var countDownHelper: RefundStubHolder? = null

    @JvmField
    var tabIndex = 0

    /**
     * Shown by showUssdEntrance and hidden on resume unless the network is offline and the stored
     * USSD flag is set. While it is null, both calls do nothing.
     */
    @JvmField
    var ussdPanel: View? = null

    /**
     * Null until the reminder stub is inflated. showScheduleNextOrder uses this null to choose
     * between inflating the stub and refilling views that already exist.
     */
    @JvmField
    var scheduleNextOrderBinding: SmLayoutScheduleTransferNextOrderBinding? = null

    @JvmField
    var dataList: List<*>? = null

    /**
     * "WITHDRAW" switches the title to the withdraw text. The value is also handed to the recent
     * and favorites tabs and to the add-account fragment.
     */
    @JvmField
    @Autowired(name = "core_order_source_type")
    var orderSourceType: String = "COMMON"

    /**
     * A non-empty value is copied into the add-account view model's bankName in initView. An empty
     * string is treated like null.
     */
    @JvmField
    @Autowired(name = "accountNo")
    var accountNo: String? = ""

    /**
     * Scoped to the activity, so it shares one view model instance with other screens of that
     * activity that use the same provider. It is created on first access of value, which needs an
     * attached activity.
     */
    @JvmField
    val addAccountViewModelHolder = lazy {
        ViewModelProvider(requireActivity())[TransferToBankAddAccountViewModel::class.java]
    }

    /**
     * Sent as user_type in every event built by createClickEvent.
     */
    @JvmField
    val userType = "新用户"

    /**
     * This page's name, the prefix of its ad codes (_top, _middle); the page's click events are
     * named after it too (to_bank_page_element_click).
     */
    val pageName = "to_bank_page"

    /**
     * The top banners of the to-bank config; the title bar's "more" popup lists them.
     */
    var pendingList: MutableList<BannerEntranceBean>? = null

    /**
     * Besides returning 0, this registers the observers with the fragment itself as lifecycle
     * owner, not viewLifecycleOwner. It may also start the bank-list request.
     */
    override fun getLayoutId(): Int {
        // The safe cast skips null and any value that is not a RecentlyScheduleTransferBean.
        mViewModel?.recentScheduleTransferLiveData?.observe(this) { recentRecord ->
            (recentRecord as? RecentlyScheduleTransferBean)?.let { showScheduleNextOrder(it) }
        }
        // The home config (USSD entrance, banners, booking entry) is applied by ResultObserver kind 27.
        mViewModel?.recentlyData?.observe(this, Observer<Any?>(ResultObserver(this, 27)::invoke))
        // The bank list for offline USSD transfers is stored by ResultHandler kind 4.
        mViewModel?.noNetUssdBankListLiveData?.observe(this, Observer<Any?>(ResultHandler(4)::invoke))

        mViewModel?.run {
            // The default 0 stands for never fetched, so the age check below is always passed and
            // a fetch starts.
            val bankListFetchTime = SPUtils.get()
                .getLong(
                    "no_net_ussd_bank_list_timestamp",
                    0
                )
            // The limit is 86,400,000 ms. For example, a list fetched 23 hours ago (82,800,000 ms)
            // is kept, while one fetched 25 hours ago is refetched into noNetUssdBankListLiveData.
            if (System.currentTimeMillis() - bankListFetchTime >= 24 * 60 * 60 * 1000) {
                runRequest(
                    FetchNoNetUssdBankList(1, null),
                    noNetUssdBankListLiveData,
                )
            }
        }
        return 0;
    }

    override fun initView(): Int {
        super.initView()
        // This must run before the orderSourceType and accountNo checks below, or they would see
        // their defaults.
        ARouter.getInstance().inject(this)

        if (orderSourceType == "WITHDRAW") {
            binding?.titleBar?.setTitle(getString(R.string.sm_withdraw_with_bank_account))
        }

        // SRC_IN with the primary text colour recolours the right icon's pixels while keeping its
        // shape.
        binding?.titleBar?.rightImageView1?.imageTintMode = PorterDuff.Mode.SRC_IN
        binding?.titleBar?.rightImageView1?.imageTintList = ColorStateList.valueOf(
            colorInt(
                UiR.color.ppColorTextPrimary, requireContext()
            )
        )
        // Kinds 1, 2 and 3 let the one listener class tell the right icon, the back button and the
        // view-full link apart.
        binding?.titleBar?.setRightImageView1ClickListener(HomeClickListener(this, 1))
        binding?.titleBar?.setBackButtonClickListener(HomeClickListener(this, 2))
        binding?.tvViewFull?.setOnClickListener(HomeClickListener(this, 3))
        // With three pages, a limit of 2 keeps every tab's fragment alive while switching.
        binding?.vpBeneficiary?.offscreenPageLimit = 2
        val tabs = arrayListOf(
            getString(R.string.sm_recent),
            getString(CoreR.string.core_favorites),
            getString(R.string.sm_jalrevo_contacts),
        )
        // The order here must match tabs, because the adapter pairs titles and pages by index. The
        // third tab always gets "2BANK2JALREVO_1", whatever orderSourceType is.
        val fragments: MutableList<Fragment> = arrayListOf(
            TransferToBankHomeBeneficiariesFragment().apply {
                arguments = bundleOf(
                    "core_order_source_type" to orderSourceType
                )
            },
            TransferToBankHomeFavoriteFragment().apply {
                arguments = bundleOf(
                    "core_order_source_type" to orderSourceType
                )
            },
            TransferToBankHomeJalreVoContactsFragment().apply {
                arguments = bundleOf(
                    "core_order_source_type" to "2BANK2JALREVO_1",
                )
            },
        )
        binding?.vpBeneficiary?.adapter =
            CommonViewPagerAdapter(childFragmentManager, ArrayList(fragments), ArrayList<CharSequence>(tabs))

        // The tab titles come from the adapter's title list.
        binding?.tabLayout?.setupWithViewPager(binding?.vpBeneficiary)
        binding?.vpBeneficiary?.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                //do nothing
            }

            override fun onPageScrollStateChanged(state: Int) {
                //do nothing
            }

            // The position indexes tabs. An out-of-range position is tracked with an empty element
            // name.
            override fun onPageSelected(position: Int) {
                val tabName = tabs.getOrNull(position)
                StatisticsUtil.getInstance()
                    .trackClickEvent(
                        ClickEvent("Transfer_ToBank_Tab_Click")
                            .add("element_name", tabName ?: "")
                    )
            }
        })

        // The cast expects a TransferToBankHomeAddAccountFragment tagged "add_bank" to be in
        // childFragmentManager when this first runs. onDestroyView clears the reference, so it is
        // looked up again on the next view.
        if (addAccountFragment == null) {
            addAccountFragment =
                childFragmentManager.findFragmentByTag("add_bank") as TransferToBankHomeAddAccountFragment
            addAccountFragment?.orderSourceType = orderSourceType
        }
        // The ad codes come out as "to_bank_page_top" and "to_bank_page_middle". The last callback
        // argument, 0 or 1, tells the two slots apart.
        val adId = pageName
        binding?.smTransBankAdTopView?.apply {
            val view = this
            val adCode = "${adId}_top"
            this.setAdListener(AdLoadSuccessCallback(this@TransferToBankHomeFragment, view, adCode,
                createClickEvent("times Free Bank Transfers every month", "times Free Bank Transfers every month"), 0))
        }
        // Only the middle ad has auto refresh turned off.
        binding?.adToBankHome?.setAutoRefresh(false)
        binding?.adToBankHome?.apply {
            val view = this
            val adCode = "${adId}_middle"
            this.setAdListener(AdLoadSuccessCallback(this@TransferToBankHomeFragment, view, adCode,
                createClickEvent("green ad", "green ad"), 1))
        }
        binding?.bundleAppBar?.addOnOffsetChangedListener(AppBarOffsetListener(this, 0))
        // Errors from the add-account view model go to HomeViewCallback kind 0. viewLifecycleOwner
        // stops this observer when the view is destroyed.
        addAccountViewModelHolder.value.errorLiveData.observe(viewLifecycleOwner, LiveDataObserver(HomeViewCallback(this, 0)))

        // For example, "" becomes null and bankName is left as it is, while "0123" sets bankName
        // to "0123".
        val accountNo = accountNo
        if (accountNo != null) {
            var accountNo: String? = accountNo
            if (TextUtils.isEmpty(accountNo)) {
                accountNo = null
            }
            accountNo?.let {
                addAccountViewModelHolder.value.bankName = it
            }
        }
        val handler = getUIHandler()
        // Posting to the decor view defers this work until initView has returned and the view is
        // attached.
        activity?.window?.decorView?.post(DeferredPostTask(handler, this, this, 19))

        StatisticsUtil
            .getInstance()
            .trackView("Transfer_ToBank_View")
        return 0;
    }

    /**
     * Cancelling the timer here stops it from ticking against a destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        countDownHelper?.run {
            countDownTimer?.cancel()
            countDownTimer = null
        }
        addAccountFragment = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the page data is reloaded each time the screen returns.
        mViewModel?.refreshData()
        // USSD is offered only when the network is offline and the stored flag is true. In every
        // other case the panel is hidden, so a panel shown earlier disappears once the network is
        // back at resume.
        if (NQEManager.isNetworkOffline()
            && SPUtils.get()
                .getBoolean("show_transfer_via_ussd", false)
        ) {
            showUssdEntrance()
        } else {
            ussdPanel?.gone()
        }
    }

    /**
     * attachToParent is false, so the container only supplies layout parameters.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SmFragmentTransferToBankHomeBinding {
        return SmFragmentTransferToBankHomeBinding.inflate(inflater, container, false)
    }

    fun createClickEvent(name: String, module: String): ClickEvent = ClickEvent("to_bank_page_element_click")
        .add("user_type", userType)
        .add("module_name", module)
        .add("element_name", name)

    /**
     * The click report runs with a throwaway SingleLiveData, so its result is not observed. The
     * reminder is hidden whether or not a deep link follows.
     */
    fun submitAndNavigate(materialId: String, deepLink: String) {
        mViewModel?.run {
            runRequest(
                RecentTransferClickSuspend(materialId, null),
                SingleLiveData<Any>(),
            )
        }
        scheduleNextOrderBinding?.clContainer?.gone()
        // deepLink is non-null, so this only skips empty strings.
        if (!deepLink.isNullOrEmpty()) {
            ActivityUtils.startActivity(IntentFactory.fromDeepLink(requireContext(), deepLink))
        }
    }

    /**
     * On the first call the stub is inflated and the record goes to the inflate listener. On later
     * calls the cached binding's title, content and button are refilled directly.
     */
    fun showScheduleNextOrder(recentRecord: RecentlyScheduleTransferBean) {
        val scheduleNextOrderBinding = scheduleNextOrderBinding
        if (scheduleNextOrderBinding == null) {
            binding?.vsScheduleNextOrder?.setOnInflateListener(
                ScheduleBindingInflateListener(this, recentRecord, 0)
            )
            binding?.vsScheduleNextOrder?.inflate()
        } else {
            scheduleNextOrderBinding.tvTitle.text = recentRecord.title
            scheduleNextOrderBinding.tvContent.text = recentRecord.content
            scheduleNextOrderBinding.btnView.setOnClickListener(
                ScheduleItemClickListener(this, recentRecord, 0)
            )
        }
    }

    /**
     * Called by the host activity when the network goes offline: the USSD entrance shows when the
     * stored flag allows it, as on resume.
     */
    fun onNetworkOffline() {
        // Unlike onResume, this never hides the panel when the flag is false.
        if (SPUtils.get().getBoolean("show_transfer_via_ussd", false)) {
            showUssdEntrance()
        }
    }

    /**
     * Called by the host activity on a weak network: USSD is offered as on an offline network.
     */
    fun onNetworkWeak() {
        onNetworkOffline()
    }

    fun showUssdEntrance() {
        val stub = rootView?.findViewById<AsyncViewStub?>(R.id.avs_transfer_via_ussd)
        // Inflation goes through HomeViewCallback kind 1. ussdPanel is made visible only if it is
        // already set.
        stub?.inflate2(false, HomeViewCallback(this, 1))
        ussdPanel?.visible()
    }
}
