/*
 * Fragment for the rewards tab: initView binds the zone layout, styles the title bar, ties
 * pull-to-refresh to scroll position and posts the float ad and drag view setup. setupViewModel
 * attaches observers to the view model's LiveData and, when logged in, loads module config on the
 * IO dispatcher. onResume picks one of three states (offline error view, guest stub, or logged-in
 * content with fresh queries) and then restarts the tasks controller's expiry hint if onPause
 * stopped it. refreshAll and onResume only query modules whose holder field is non-null. EventBus
 * registration spans initData to onDestroy.
 */
package com.galviza.jalrevo.ui.fragment

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewStub
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.facebook.imagepipeline.nativecode.runLoadingRequest
import com.facebook.imagepipeline.nativecode.runRequest
import com.mikepenz.iconics.IconicsDrawable
import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.adsdk.widgets.SingleAdView
import com.galviza.adsdk.widgets.banner.BannerAdView
import com.galviza.jalrevo.common.export.view.NetworkNotConnectView
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.ui.widget.DragView
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.dp
import com.galviza.jalrevo.custom_view.utils.string
import com.galviza.jalrevo.main.R
import com.galviza.jalrevo.main.databinding.MainFragmentHomePalmZoneRealLayoutBinding
import com.galviza.jalrevo.main.export.bean.req.PalmZoneTasksReq
import com.galviza.jalrevo.main.export.bean.rsp.ClaimPalmZoneRewardsRsp
import com.galviza.jalrevo.ui.dialog.reward.PalmZoneChainProgressDialog
import com.galviza.jalrevo.ui.dialog.reward.PalmZoneRewardsDialog
import com.galviza.jalrevo.ui.view.ModelPalmPrizeBanner
import com.galviza.jalrevo.viewmodule.PalmZoneViewModel
import app.callback.AdListenerDispatcher
import ads.DrawableUtils
import attach.ScrollViewAttachListener
import app.sendmoney2.ActionClickListener as RightIconClickListener
import app.common.prefs.AppUtils2
import cashier.adapter.IconStyleInitializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.account.login.ActionClickListener
import app.account.login.DispatchLambda
import app.click.GroupItemViewHolder
import app.click.PalmZoneTasksHandler
import app.click.TimeFormatter
import app.click.PlainItemViewHolder
import app.click.PremiumBenefitsHolder
import app.click.RewardsCouponHolder
import app.home.ui.HomePalmZoneClaimCallback
import app.home.ui.HomePalmZoneDragListener
import sd.ActionCallback as PalmZoneResultHandler
import app.home.ui.ResultHandler
import app.home.card.ReferEarnCardViewHolder
import app.home.fetch.getMoreRewardTaskList
import app.home.fetch.loadModuleConfig
import app.home.fetch.queryPalmZoneTasks
import app.valrebex.dialog.ResultCallback2
import app.view.setVisibleOrGone
import app.view.styledText
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.galviza.jalrevo.core.R as CoreR

/**
 * Description: Home palm zone tab
 *
 */
class HomePalmZoneTabV2 : BaseMvvmFragment<PalmZoneViewModel>(),
    ViewTreeObserver.OnScrollChangedListener {

    /**
     * Created lazily by showNetworkError; onResume hides it first and shows it again only when
     * offline.
     */
    var mNetworkNotConnectView: NetworkNotConnectView? = null

    /**
     * Both views are found and set up by setupDragView after the drag view stub is inflated.
     */
    private var mFloatAdView: SingleAdView? = null
    private var mDragView: DragView? = null


    override fun initData() {
        // Lets onMessageEvent receive events; onDestroy unregisters so the bus stops delivering to
        // this fragment.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // Stops the tasks controller and the rewards animation before the base class tears down.
        if (tasksController != null) {
            tasksController!!.release()
        }
        if (rewardsController != null) {
            rewardsController!!.cancelAnimation()
        }
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    override fun getLayoutId(): Int {
        return R.layout.main_home_rewards_tab
    }


    @JvmField var binding: MainFragmentHomePalmZoneRealLayoutBinding? = null
    var viewZone: View? = null

    /**
     * Binding is bound to viewZone, so if that view is missing, binding stays null and every later
     * binding?. call in the fragment does nothing.
     */
    override fun initView(): Int {
        // toggle zone and network error view
        viewZone = rootView?.findViewById(R.id.viewZone)
        viewZone?.apply {
            // The zone starts hidden when offline at creation; onResume re-evaluates this every
            // time the tab returns.
            setVisibleOrGone(!NQEManager.isNetworkOffline())
            binding = MainFragmentHomePalmZoneRealLayoutBinding.bind(this)
        }

        // add onRefreshListener
        binding?.refreshLayout?.apply {
            // pull down to refresh
            setOnRefreshListener {
                refreshAll()
            }
        }

        // The same color tints the info icon and the styled title text.
        val infoColor = colorInt(R.color.main_rewards_points_coupon_text_color, activity)
        binding?.titleBar?.backImageView?.setVisibleOrGone(false)
        binding?.titleBar?.rightImageView1?.setImageDrawable(
            IconicsDrawable(requireContext()).apply(IconStyleInitializer(infoColor, 2))
        )
        binding?.titleBar?.setTitle(
            getString(CoreR.string.core_reward)
                .styledText(context = context, color = infoColor)
        )
        binding?.titleBar?.tvTitle?.setPadding(16.dp, 0, 0, 0) // adjust padding
        // Checked only at view creation, so a later login does not show the icon until the view is
        // rebuilt.
        binding?.titleBar?.rightImageView1?.setVisibleOrGone(BaseApplication.hasLogin())
        binding?.titleBar?.setRightImageView1ClickListener(RightIconClickListener(this, 26))

        // Float ads View + DragView
        Handler(Looper.getMainLooper()).apply {
            // The drag view setup runs on the main thread when the decor view's queue reaches it,
            // after initView returns; setupDragView only acts while the stub is still in the
            // hierarchy.
            activity?.window?.decorView?.post {
                setupDragView(this@HomePalmZoneTabV2)
                binding?.scrollView?.setDragView(mDragView)
            }
        }

        // add ScrollView listener
        binding?.scrollView?.viewTreeObserver?.addOnScrollChangedListener(this)
        binding?.scrollView?.addOnAttachStateChangeListener(ScrollViewAttachListener(this, 7))
        super.initView()
        return 0
    }

    /**
     * Each call links one LiveData to a handler object; rewardsListLiveData follows the view
     * lifecycle, while the others follow the fragment's own lifecycle and so survive view
     * recreation.
     */
    override fun setupViewModel(): Int {
        super.setupViewModel()
        viewModel?.moduleConfigLiveData?.observe(this, Observer(PalmZoneResultHandler(this, this, 0)))

        viewModel?.rewardsBannerLiveData?.apply {
            observe(this@HomePalmZoneTabV2, Observer(ResultHandler(this@HomePalmZoneTabV2, this, this@HomePalmZoneTabV2)))
        }

        viewModel?.rewardsDetailLiveData?.observe(this, Observer(HomePalmZoneClaimCallback(this, this)))

        viewModel?.rewardsRecordLiveData?.observe(this, Observer(HomePalmZoneClaimCallback(this, this)))

        viewModel?.rewardsListLiveData?.observe(viewLifecycleOwner, DispatchLambda(this, 22))

        viewModel?.homeRewardsPageLiveData?.observe(this, Observer(PalmZoneResultHandler(this, this, 1)))

        viewModel?.rewardsTaskLiveData?.observe(this, Observer(PalmZoneResultHandler(this, this, 2)))

        viewModel?.rewardsModuleLiveData?.observe(this, Observer(PalmZoneResultHandler(this, this, 3)))
        viewModel?.addExtraLiveData?.apply {
            observe(this@HomePalmZoneTabV2, Observer(ResultCallback2(this@HomePalmZoneTabV2, this, this@HomePalmZoneTabV2, 6)))
        }

        // Runs in viewModelScope on the IO dispatcher, so it is cancelled when the view model is
        // cleared; guests never trigger it.
        if (BaseApplication.hasLogin()) {
            viewModel?.apply {
                viewModelScope.launch(Dispatchers.IO) {
                    loadModuleConfig()
                }
            }
        }
        return 0
    }


    /**
     * Issues two requests: page 1 with 10 tasks into moduleConfigLiveData (logged-in users only),
     * and page 1 with 100 tasks into rewardsBannerLiveData for everyone.
     */
    fun requestTasks() {
        viewModel?.apply {
            val param = PalmZoneTasksReq().apply {
                pageNum = 1
                pageSize = 10
            }
            if (BaseApplication.hasLogin()) {
                runRequest({ queryPalmZoneTasks(param) }, moduleConfigLiveData)
            }
        }

        viewModel?.apply {
            val param = PalmZoneTasksReq().apply {
                pageNum = 1
                pageSize = 100
            }
            // Cleared before the request so this reload does not show a loading state.
            rewardsBannerLiveData.showLoading = false
            runLoadingRequest({ getMoreRewardTaskList(param) }, rewardsBannerLiveData, 0L)
        }
    }


    /**
     * Always reloads tasks, then refreshes only the modules whose holders exist; the benefits view
     * takes its dark style from the holder's premium flag before refreshing.
     */
    fun refreshAll() {
        requestTasks()
        if (progressController != null) {
            viewModel?.queryModuleConfig()
        }
        if (rewardsController != null) {
            viewModel?.queryHomeRewardsTabInfo()
            viewModel?.queryRewardsBanner()
        }
        if (bannerAdHolder != null) {
            (bannerAdHolder?.container as BannerAdView?)?.refreshData()
        }
        benefitsHolder?.let { holder ->
            holder.benefitsView?.apply {
                isDark = holder.isPremium
                refreshBenefits()
            }
        }
        if (prizeBannerHolder != null) {
            (prizeBannerHolder?.container as ModelPalmPrizeBanner?)?.loadPrizes()
        }
    }

    // guestContainer
    private var guestContainer: View? = null

    // pull-to-refresh is only enabled while the scroll view is at the top
    override fun onScrollChanged() {
        // Enabled only at the very top: scrollY 0 enables refresh, scrollY 40 disables it, so a
        // pull gesture mid-list scrolls instead of refreshing.
        binding?.refreshLayout?.isEnabled = (binding?.scrollView?.scrollY ?: 0) <= 0
    }


    /**
     * Marks the tasks controller as stopped and removes its pending hint runnable; onResume uses
     * the animating flag to know it must restart the countdown.
     */
    override fun onPause() {
        super.onPause()
        tasksController?.apply {
            animating = true
            handler.removeCallbacks(hintRunnable)
            cancelAnimation()
        }

    }

    /**
     * Resets to the default state (zone visible, error hidden) before choosing the offline, guest
     * or logged-in branch.
     */
    override fun onResume() {
        super.onResume()
        viewZone?.setVisibleOrGone(true)
        mNetworkNotConnectView?.setVisibleOrGone(false)
        if (NQEManager.isNetworkOffline()) {
            // Inflates and configures the error view on the first offline resume, then swaps it in
            // place of the zone and guest views.
            showNetworkError()
            viewZone?.setVisibleOrGone(false)
            mNetworkNotConnectView?.setVisibleOrGone(true)
            guestContainer?.setVisibleOrGone(false)
        } else if (!BaseApplication.hasLogin()) {
            // Guests see only the guest container; the refresh layout holding the real content is
            // hidden.
            binding?.refreshLayout?.setVisibleOrGone(false)
            if (guestContainer == null) {
                // Inflation returns the new view; the guest ad view gets a listener built with the
                // skeleton image, and the login button gets its click handler.
                binding?.guestStub?.inflate()?.let { schedule ->
                    guestContainer = schedule.findViewById(R.id.guestViewContainer)
                    schedule.findViewById<ImageView>(R.id.ivSkeleton).let { viewObj ->
                        schedule.findViewById<SingleAdView>(R.id.guestAdView)?.let {
                            it.setAdListenerInternal(
                                AdListenerDispatcher(viewObj, 14)
                            )
                        }
                    }
                    schedule.findViewById<View>(R.id.tvLogin)
                        ?.setOnClickListener(ActionClickListener(27))
                }
            }
            guestContainer?.setVisibleOrGone(true) // show guestContainer
        } else {
            // Logged-in users get the refresh layout back and fresh data for each module that
            // exists, so changes made on other screens appear after returning.
            guestContainer?.setVisibleOrGone(false)
            binding?.refreshLayout?.setVisibleOrGone(true)
            if (tasksController != null) {
                requestTasks()
            }

            if (rewardsController != null) {
                // query up-to-date after back
                viewModel?.queryHomeRewardsTabInfo()
                viewModel?.queryRewardsBanner()
            }

            if (progressController != null) {
                // Query the latest data after returning
                viewModel?.queryModuleConfig()
            }
        }
        // Restarts the expiry hint only after a pause. The tag keeps the raw expireTime, the text
        // shows the formatted form, and the hint runnable is reposted after getRefreshTime's
        // interval. An interval of 0 or less leaves it unscheduled.
        if (tasksController != null && tasksController!!.animating) {
            tasksController!!.animating = false
            tasksController!!.taskResponse?.apply {
                tasksController!!.showHint(false)
                tasksController!!.binding?.tvExpiredTime?.tag = expireTime
                tasksController!!.binding?.tvExpiredTime?.text =
                    TimeFormatter.getExpireTime(expireTime)
                tasksController!!.handler.removeCallbacks(tasksController!!.hintRunnable)
                val interval =
                    TimeFormatter.getRefreshTime(expireTime)
                if (interval > 0) {
                    tasksController!!.handler.postDelayed(
                        tasksController!!.hintRunnable,
                        interval
                    )
                }
            }
        }
        binding?.scrollView?.onPageResume()
    }

    /**
     * Creates the tasks controller on the first visible call, hidden at first, and hands it the
     * current firstLoad value, which is then reset so later creations get false.
     */
    fun setTasksVisible(
        visible: Boolean,
        refresh: Boolean
    ) {
        if (visible && tasksController == null) {
            tasksController = PalmZoneTasksHandler(
                binding!!.viewContainer,
                viewModel, firstLoad
            )
            tasksController!!.setRootVisible(false)
            firstLoad = false
        }
        // A refresh is requested only when the module is visible; hiding just clears canShow and
        // hides the controller's root.
        if (visible && refresh) {
            requestTasks()
        }
        if (tasksController != null) {
            tasksController!!.canShow = visible
            if (!visible) {
                tasksController!!.rootView?.setVisibleOrGone(false)
            }
        }
    }

    /**
     * Read and reset by setTasksVisible when the tasks controller is created.
     */
    @JvmField
    var firstLoad = false

    /**
     * Show network error
     */
    fun showNetworkError() {
        // Making the stub visible inflates it, after which viewNotNetwork can be found; the title,
        // message and retry listener are set only on this first call.
        if (mNetworkNotConnectView == null) {
            rootView?.findViewById<View>(R.id.viewNotNetworkStub)?.visibility =
                View.VISIBLE
            mNetworkNotConnectView =
                rootView?.findViewById(R.id.viewNotNetwork)
            mNetworkNotConnectView?.apply {
                setTitle(CoreR.string.core_reward.string(this@HomePalmZoneTabV2.context))
                setTopMessage("Go online to view rewards and discover amazing deals\uff01")
                setRefreshListener {
                    refreshAll()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageEvent) {
        // Event type 308 reloads the banner ad; all other event types are ignored here.
        if (messageEvent.eventType == 308) {
            //刷新banner
            (bannerAdHolder?.container as BannerAdView?)?.refreshData()
        }
    }

    //=========Activity Hall Begin=====================
    var prizeBannerHolder: GroupItemViewHolder? = null
    var benefitsHolder: PremiumBenefitsHolder? = null
    var progressController: ReferEarnCardViewHolder? = null
    @JvmField
    var tasksController: PalmZoneTasksHandler? = null
    var rewardsController: RewardsCouponHolder? = null
    var popupHolder: PlainItemViewHolder? = null
    var bannerAdHolder: GroupItemViewHolder? = null

    var active = true

    /** Premium members get the dark style of the benefits module. */
    fun isPremium(): Boolean = BaseApplication.getInstance().user?.isJalreVoPremium == true

    companion object {
        const val DEFAULT_TYPE = 0

        //claim result
        @JvmStatic
        fun onClaimResult(
            palmZoneTabV2: HomePalmZoneTabV2,
            rewardsResponse: ClaimPalmZoneRewardsRsp?
        ) {
            // A null response does nothing. prizeStatus 2 or 4 shows a failure dialog with the
            // server's title and message. popupType CHAIN_PROGRESS shows the chain progress
            // dialog, and any other value shows the rewards dialog.
            palmZoneTabV2.apply {
                if (rewardsResponse != null) {
                    if (rewardsResponse.prizeStatus == 4 || rewardsResponse.prizeStatus == 2) {
                        activity?.let {
                            common.AppUtils2.createDialog(
                                it,
                                title = rewardsResponse.failTitle,
                                content = rewardsResponse.failMsg,
                                positiveTextRes = CoreR.string.core_confirm
                            )
                        }
                    } else if (rewardsResponse.popupType == "CHAIN_PROGRESS") {
                        // The dialog is shown before updateUi fills it with the chain progress
                        // data.
                        PalmZoneChainProgressDialog(requireContext()).apply {
                            show()
                            updateUi(rewardsResponse.chainProgressPopup)
                        }
                    } else {
                        PalmZoneRewardsDialog(requireContext()).apply {
                            show()
                            updateUi(rewardsResponse)
                        }
                    }
                    // After any non-null claim result, an open task dialog is dismissed and the
                    // cached task list is cleared so requestTasks can repopulate it.
                    if (tasksController != null) {
                        tasksController?.apply {
                            if (taskDialog != null && taskDialog?.isShowing == true) {
                                taskDialog!!.dismiss()
                            }
                            taskList.clear()
                        }
                    }
                    // first query the missions, then query the credits
                    requestTasks()
                    viewModel?.queryHomeRewardsTabInfo()
                }
            }
        }

        @JvmStatic
        fun setupDragView(
            palmZoneTabV2: HomePalmZoneTabV2
        ) {
            // Making the stub visible inflates it and removes it from the hierarchy, so later
            // calls find no stub and skip the whole block.
            palmZoneTabV2.rootView?.findViewById<ViewStub>(R.id.dragViewStub)?.apply {
                visibility = View.VISIBLE
                palmZoneTabV2.mFloatAdView =
                    palmZoneTabV2.rootView?.findViewById(R.id.floatAdView)
                palmZoneTabV2.mFloatAdView?.setSlotId("YOUR_AD_SLOT_ID")
                // The float ad view gets its slot id before being passed to the shared ad setup
                // helper.
                DrawableUtils.prepareAdView(palmZoneTabV2.mFloatAdView)
                // The drag view is looked up and wired only once, getting its scroll view link and
                // a drag listener bound to this fragment.
                if (palmZoneTabV2.mDragView == null) {
                    palmZoneTabV2.mDragView =
                        palmZoneTabV2.rootView?.findViewById(R.id.ch_act_img_dragview)
                    palmZoneTabV2.binding?.scrollView?.setDragView(palmZoneTabV2.mDragView)
                    palmZoneTabV2.mDragView?.callback = HomePalmZoneDragListener(palmZoneTabV2)
                }
            }
        }
    }

}
