/*
 * Runs a send-money home screen with Recent and Favorite beneficiary tabs, a search area, ads and
 * an optional scheduled-transfer card. setupViewModel injects route arguments, registers with
 * EventBus and posts a deferred task to the window; runDelayInit builds the title bar, the search
 * stub, the two-page ViewPager2 with its tabs, and the app bar and ad listeners. initView observes
 * the view model's local contacts data, which onResume refreshes on every resume after the first.
 * EventBus messages load the no-recipient picture or reload coupons, and the schedule card is
 * inflated from a ViewStub on first use.
 */
package com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayoutMediator
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.skydoves.balloon.Balloon
import com.galviza.jalrevo.core.adapter.CommonViewPager2Adapter
import com.galviza.jalrevo.core.base.BaseMvvmVBFragment
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.ui.widget.CashBoxTrialCashEntryLayout
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.send_money.bean.event.TransactionEvent
import com.galviza.jalrevo.send_money.bean.resp.RecentlyScheduleTransferBean
import com.galviza.jalrevo.send_money.bean.resp.TransferToJalreVoHomeConfigResp
import com.galviza.jalrevo.send_money.databinding.SmFragmentTransferToPlampayHomeBinding
import com.galviza.jalrevo.send_money.databinding.SmLayoutScheduleTransferNextOrderBinding
import com.galviza.jalrevo.send_money.viewmodel.TransferToJalreVoHomeViewModel
import com.galviza.jalrevo.send_money.viewmodel.TransferToJalreVoHomeSearchViewModel
import androidx.lifecycle.ViewModelProvider
import com.galviza.jalrevo.util.ActivityUtils
import app.sendmoney.recipient.ScheduleTransferClickSuspend
import app.sendmoney.recipient.JalreVoConfigQuery
import app.billpayment.home.DeferredPostTask
import app.util.IntentFactory
import app.util.StatisticsUtil
import app.theme.ColorRes2
import app.resources8.StringResources
import app.resources9.ResourceIds
import app.view.gone
import app.sendmoney.bankaccount.AppBarOffsetListener
import app.sendmoney.bankaccount.ScheduleBindingInflateListener
import app.credit.callback2.ResultCallback2
import jalrevo.send_money.callbacks.TransferAdListener
import jalrevo.send_money.callbacks.BalloonImageTarget
import jalrevo.send_money.callbacks.RecentlyScheduleClickListener
import jalrevo.send_money.callbacks.HomeToolbarClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/sm/trans_to_jalrevo_home")
class TransferToJalreVoHomeFragment :
    BaseMvvmVBFragment<TransferToJalreVoHomeViewModel, SmFragmentTransferToPlampayHomeBinding>() {

    /**
     * Set to true when a 528 message event arrives.
     */
    private var messageFlag = false
    private var pageIndex = 0

    /**
     * Stays null until assigned; while null, event 528 loads no picture.
     */
    var config: TransferToJalreVoHomeConfigResp? = null
    var balloon: Balloon? = null

    var trialCashEntry: CashBoxTrialCashEntryLayout? = null

    // ResultCallback2 kind 4 loads the no-recipient picture on the first config only.
    var firstLoad = true

    // ResultCallback2 kind 4 passes the config to the search page's view model.
    val searchViewModel: TransferToJalreVoHomeSearchViewModel by lazy {
        // Scoped to this fragment, so the instance outlives any single view and is created on
        // first access.
        ViewModelProvider(this)[TransferToJalreVoHomeSearchViewModel::class.java]
    }
    @JvmField
    var scheduleNextOrderBinding: SmLayoutScheduleTransferNextOrderBinding? = null
    // 进入 JalreVoHome 的入口来源，默认为 COMMON
    var sourceType: String = "COMMON"

    /**
     * The app bar offset seen last by AppBarOffsetListener (kind 1), which hides the keyboard only
     * on a new negative offset.
     */
    @JvmField
    var lastOffset: Int = 0
    private val homeLazyFirst = lazy {
        TransferToJalreVoHomeRecentlyFragment()
    }

    /** The tab titles in page order (Recent, Favorite). */
    val tabTitles: List<String>
        get() = arrayListOf(
            getString(StringResources.sm_recent),
            getString(ResourceIds.core_favorites)
        )

    /**
     * Reads sourceType into both page arguments, so route injection in setupViewModel has to run
     * first; it must also run only while binding exists, since the tab setup dereferences it with
     * !!.
     */
    fun runDelayInit() {
        binding?.titleBar?.run {
            setBackButtonClickListener(HomeToolbarClickListener(this@TransferToJalreVoHomeFragment, 0))
        }
        binding?.titleBar?.rightImageView1?.apply {
            // SRC_IN keeps the icon's alpha and replaces its colour with the primary text colour.
            imageTintMode = PorterDuff.Mode.SRC_IN
            imageTintList = ColorStateList.valueOf(
                colorInt(ColorRes2.ppColorTextPrimary, requireContext())
            )
        }
        binding?.titleBar?.setRightImageView1ClickListener(HomeToolbarClickListener(this, 1))
        // A ViewStub can be inflated only once, so runDelayInit must run only once per view.
        binding?.vsJalrevoHomeSearch?.inflate()

        binding?.tvViewFull?.setOnClickListener(HomeToolbarClickListener(this, 2))
        binding?.run {
            // Each page gets its own copy of sourceType at creation; changing sourceType later
            // does not reach pages that already exist.
            val transferToJalreVoHomeRecentlyFragment =
                TransferToJalreVoHomeRecentlyFragment().apply {
                    arguments = bundleOf(
                        "core_order_source_type" to sourceType,
                    )
                }
            val transferToJalreVoHomeFavoriteFragment =
                TransferToJalreVoHomeFavoriteFragment().apply {
                    arguments = bundleOf(
                        "core_order_source_type" to sourceType,
                    )
                }
            // Tied to the view lifecycle, so the pages are torn down with the view rather than the
            // fragment; list order must match tabTitles.
            vpBeneficiary.adapter = CommonViewPager2Adapter(
                childFragmentManager,
                viewLifecycleOwner.lifecycle,
                arrayListOf(transferToJalreVoHomeRecentlyFragment, transferToJalreVoHomeFavoriteFragment)
            )
        }
        // Captured once, so the page callback and tab mediator share the same titles without
        // calling getString again.
        val titles = tabTitles

        binding?.vpBeneficiary?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position == 2 && config != null && balloon?.isShowing == true) {
                    balloon?.dismiss()
                }

                // A position with no title is tracked with an empty element_name.
                val tabName = titles.getOrNull(position)
                StatisticsUtil.getInstance().trackClickEvent(
                    ClickEvent("Transfer_ToJalreVo_Tab_Click")
                        .add("element_name", tabName ?: "")
                )
            }
        })

        // Throws if the binding or either view is null, which is why this must run while the view
        // exists.
        TabLayoutMediator(binding?.tabLayout!!, binding?.vpBeneficiary!!) { tab, position ->
            tab.text = titles.getOrNull(position)
        }.attach()

        binding?.bundleAppBar?.addOnOffsetChangedListener(AppBarOffsetListener(this, 1))

        binding?.adCashback?.setAdListener(TransferAdListener(this, 2))
        binding?.saTopHorizontalFull?.setAdListener(TransferAdListener(this, 0))
        binding?.saTopHorizontalMargin?.setAdListener(TransferAdListener(this, 1))

        // Sent each time runDelayInit runs, so it counts view setups.
        StatisticsUtil.getInstance().trackView("Transfer_ToJalreVo_View")
    }


    /**
     * Runs once the view model exists. The fragment itself
     * is the observer's owner, so observation lasts for the whole fragment lifecycle, not just the
     * view's.
     */
    override fun initView(): Int {
        mViewModel?.apply {
            localContactsLiveData?.observe(
                this@TransferToJalreVoHomeFragment,
                Observer(ResultCallback2(this@TransferToJalreVoHomeFragment, 4))
            )
        }
        return 0
    }

    /**
     * Registers with EventBus here and unregisters in onDestroy, so events are received for the
     * fragment's whole life, even while its view is gone.
     */
    override fun setupViewModel(): Int {
        super.setupViewModel()
        // Fills sourceType from the arguments before anything reads it; with no arguments bundle
        // the injector throws.
        ARouter.getInstance().inject(this)
        EventBus.getDefault().register(this)
        val handler = getUIHandler()
        // Nothing is posted when the fragment has no activity; otherwise the task runs after the
        // main thread's pending work.
        activity?.window?.decorView?.post(DeferredPostTask(handler, this, this, 20))
        return 0
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.eventType) {
            // Other event types are ignored.
            528 -> {
                messageFlag = true;
                config?.run {
                    // Both a null and an empty URL are skipped here, just as loadNoRecipientPic
                    // skips them.
                    noRecipientLocalContactPic?.takeIf { !TextUtils.isEmpty(it) }?.let {
                        loadNoRecipientPic(noRecipientLocalContactPic);
                    }
                }

            }
        }
    }

    /**
     * The first onResume after creation sends no request; every later resume does.
     */
    private var skipFirstResume = true

    private val homeLazySecond = lazy {
        TransferToJalreVoHomeFavoriteFragment()
    }

    override fun onResume() {
        super.onResume()
        if (skipFirstResume) {
            skipFirstResume = false
        } else {
            mViewModel?.let {
                // Results are delivered to localContactsLiveData, the data observed in initView.
                AppToolkit.runRequest(it, JalreVoConfigQuery(1, null), it.localContactsLiveData, 0L, false, false, 28)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTransactionMessage(event: TransactionEvent?) {
        // Without a view there are no coupons to reload.
        binding ?: return
        binding?.macCoupon?.loadCoupons()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SmFragmentTransferToPlampayHomeBinding {
        // Not attached to the container here; the fragment framework adds the returned view
        // itself.
        return SmFragmentTransferToPlampayHomeBinding.inflate(inflater, container, false)
    }

    /**
     * Sends the click request, hides the schedule card, then opens the link only when it is
     * non-empty.
     */
    fun handleScheduleNextOrder(id: String?, link: String?) {
        mViewModel?.let {
            // The response goes into a fresh SingleLiveData that nothing here observes.
            AppToolkit.runRequest(it, ScheduleTransferClickSuspend(id, null), SingleLiveData<Any>(), 0L, false, false, 28)
        }
        scheduleNextOrderBinding?.clContainer?.gone()
        if (!TextUtils.isEmpty(link)) {
            ActivityUtils.startActivity(activity, IntentFactory.createIntent(requireContext(), link))
        }
    }

    /**
     * Loads into a new ImageView that is never added to a layout; BalloonImageTarget receives the
     * result. A null or empty URL loads nothing.
     */
    fun loadNoRecipientPic(url: String?) {
        url?.takeIf { !TextUtils.isEmpty(it) }?.let {
            val imageView = ImageView(requireContext())
            Glide.with(imageView).load(url).into(BalloonImageTarget(imageView, this))
        }
    }

    /**
     * The first call inflates the stub and leaves filling it to the inflate listener; once
     * scheduleNextOrderBinding is set, later calls just update the title, content and click
     * listener.
     */
    fun showScheduleNextOrder(bean: RecentlyScheduleTransferBean) {
        val scheduleBinding = scheduleNextOrderBinding
        if (scheduleBinding == null) {
            // 首次展示时先加载 ViewStub，加载完成后再填充内容
            binding?.vsScheduleNextOrder?.setOnInflateListener(ScheduleBindingInflateListener(this, bean, 1))
            binding?.vsScheduleNextOrder?.inflate()
        } else {
            scheduleBinding.tvTitle.text = bean.title
            scheduleNextOrderBinding?.tvContent?.text = bean.content
            scheduleNextOrderBinding?.actionView?.setOnClickListener(RecentlyScheduleClickListener(this, bean, 0))
        }
    }
}
