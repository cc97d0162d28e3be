/*
 * Screen that lists nearby agents in a list with pull-to-refresh and load-more, plus a banner ad,
 * a title bar with history and map buttons, an area selector and a location-permission prompt.
 * Every view and helper is built lazily by NearbyAgentViewFactory from this page and an integer
 * key. Helpers such as the controller expose a page property, and setupView reaches the lazies
 * through getController().page. setupView registers with EventBus and wires all listeners, and
 * processLogic asks the view model for page 1 of agents and the shop home data. A granted
 * permission reloads page 1, and some EventBus and push messages refresh the shop home data.
 */
package com.galviza.jalrevo.raldarel.ui.atm

import app.resources2.LayoutRes
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.atm.ui.LocationPermissionChecker
import app.atm.ui.NearbyAgentAdapter
import app.atm.ui.AgentListInserter
import app.atm.ui.NearbyAgentLoadListener
import app.atm.ui.MapLauncher
import app.atm.ui.NearbyAgentViewFactory
import app.atm.ui.NearbyAgentViewModel
import app.atm.ui.NearbyAreaCallback
import app.atm.ui.NearbyClickListener
import app.theme.ColorRes2 as ColorRes
import app.view.gone
import app.view.visible
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.adsdk.interfaces.CommonAdListener
import com.galviza.adsdk.widgets.SingleAdView
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.bean.message.PushMessage
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.SwipeRecyclerView
import com.galviza.jalrevo.raldarel.ui.atm.view.P2PEmptyView
import com.galviza.jalrevo.raldarel.ui.atm.view.P2PPositionSelectorView
import icons.jalrevo.IconResources
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/p2p/nearby_agent_real")
class NearbyAgent2Page : BaseActivity() {

    /**
     * Static accessors unwrap the lazy list and title bar for callers that only hold the page; the
     * first read creates the view.
     */
    companion object {
        const val INITIAL_STATE = 0

        @JvmStatic
        fun swipeRecyclerViewOf(page: NearbyAgent2Page): SwipeRecyclerView =
            page.swipeRecyclerView.value as SwipeRecyclerView

        @JvmStatic
        fun titleBarOf(page: NearbyAgent2Page): PpTitleBar = page.titleBar.value as PpTitleBar
    }

    /**
     * Each Lazy takes its value from NearbyAgentViewFactory(this, key), and the key selects what
     * is produced. The cast only fixes the declared type, so a key that produces another type
     * throws ClassCastException where the value is used as that type.
     */
    val nearbyAgentsLazy: Lazy<SingleAdView> = lazy(NearbyAgentViewFactory(this, 0) as () -> SingleAdView)
    val agentListRoot: Lazy<CardView> = lazy(NearbyAgentViewFactory(this, 2) as () -> CardView)
    val mapLoaderView: Lazy<ImageView> = lazy(NearbyAgentViewFactory(this, 7) as () -> ImageView)
    val filterView: Lazy<CardView> = lazy(NearbyAgentViewFactory(this, 8) as () -> CardView)
    val searchView: Lazy<TextView> = lazy(NearbyAgentViewFactory(this, 9) as () -> TextView)
    val headerView: Lazy<CardView> = lazy(NearbyAgentViewFactory(this, 10) as () -> CardView)
    val footerView: Lazy<ImageView> = lazy(NearbyAgentViewFactory(this, 12) as () -> ImageView)
    val emptyStateLazy: Lazy<CardView> = lazy(NearbyAgentViewFactory(this, 13) as () -> CardView)
    val errorView: Lazy<TextView> = lazy(NearbyAgentViewFactory(this, 14) as () -> TextView)
    val retryView: Lazy<TextView> = lazy(NearbyAgentViewFactory(this, 15) as () -> TextView)
    val progressView: Lazy<CardView> = lazy(NearbyAgentViewFactory(this, 11) as () -> CardView)
    val statusView: Lazy<CardView> = lazy(NearbyAgentViewFactory(this, 16) as () -> CardView)
    val emptyPage: Lazy<P2PEmptyView> = lazy(NearbyAgentViewFactory(this, 17) as () -> P2PEmptyView)
    val emptyContainer: Lazy<FrameLayout> = lazy(NearbyAgentViewFactory(this, 18) as () -> FrameLayout)
    val swipeRecyclerView: Lazy<SwipeRecyclerView> = lazy(NearbyAgentViewFactory(this, 19) as () -> SwipeRecyclerView)
    val positionSelector: Lazy<P2PPositionSelectorView> = lazy(NearbyAgentViewFactory(this, 20) as () -> P2PPositionSelectorView)
    val loadingContainer: Lazy<FrameLayout> = lazy(NearbyAgentViewFactory(this, 21) as () -> FrameLayout)
    val titleBar: Lazy<PpTitleBar> = lazy(NearbyAgentViewFactory(this, 22) as () -> PpTitleBar)
    val controllerLazy: Lazy<AgentListInserter> = lazy(NearbyAgentViewFactory(this, 23) as () -> AgentListInserter)
    val listPresenterLazy: Lazy<NearbyAgentViewModel> = lazy(NearbyAgentViewFactory(this, 1) as () -> NearbyAgentViewModel)
    val stateHolderLazy: Lazy<MapLauncher> = lazy(NearbyAgentViewFactory(this, 3) as () -> MapLauncher)
    val locationHelperLazy: Lazy<LocationPermissionChecker> = lazy(NearbyAgentViewFactory(this, 4) as () -> LocationPermissionChecker)
    val permissionLauncher: Lazy<ActivityResultLauncher<String>> = lazy(NearbyAgentViewFactory(this, 5) as () -> ActivityResultLauncher<String>)
    val agentAdapter: Lazy<NearbyAgentAdapter> = lazy(NearbyAgentViewFactory(this, 6) as () -> NearbyAgentAdapter)

    /**
     * These accessors force the matching lazy: the first call creates the object and later calls
     * return that same instance.
     */
    fun getController(): AgentListInserter = controllerLazy.value as AgentListInserter
    val listPresenter: NearbyAgentViewModel get() = listPresenterLazy.value as NearbyAgentViewModel
    val stateHolder: MapLauncher get() = stateHolderLazy.value as MapLauncher
    val locationHelper: LocationPermissionChecker get() = locationHelperLazy.value as LocationPermissionChecker

    override fun isForceNoNightMode(): Boolean = false

    override fun getLayoutId(): Int = LayoutRes.p2p_nearby_agent2_page_layout

    /**
     * Page 1 here matches the reload in onActivityResult. Agents and shop home data are requested
     * separately, both through the view model.
     */
    override fun processLogic(savedInstanceState: Bundle?) {
        listPresenter.queryNearbyAgents(1)
        listPresenter.queryShopHome()
    }

    override fun initData() {}

    override fun setupView() {
        // Registered here and unregistered in onDestroy, so the two @Subscribe handlers receive
        // events only while the page is alive.
        EventBus.getDefault().register(this)
        // Initializes the permission launcher early
        permissionLauncher.value.toString()

        val adController = getController()
        // Once the banner ad has loaded, the agent list gets its ad row (now, or when the first page
        // arrives).
        (adController.page.nearbyAgentsLazy.value as SingleAdView).setAdListener(object : CommonAdListener() {
            override fun onLoadSuccess() {
                // needsUpdate is set before tryAdd, so the insert stays pending if tryAdd cannot
                // add the row yet.
                adController.needsUpdate = true
                adController.tryAdd()
            }
        })

        val titlePage = getController().page
        titlePage.initStatusBar(ContextCompat.getColor(titlePage, ColorRes.ppColorBackgroundLight))
        // The back, history and map buttons each get a NearbyClickListener on the same page, keyed
        // 1, 2 and 3.
        titleBarOf(titlePage).setBackButtonClickListener(NearbyClickListener(titlePage, 1))
        titleBarOf(titlePage).setRightImageView1ClickListener(NearbyClickListener(titlePage, 2))
        titleBarOf(titlePage).setRightImageView1Icon(IconResources.pay_TransactionHistory)
        titleBarOf(titlePage).setRightImageView2ClickListener(NearbyClickListener(titlePage, 3))
        titleBarOf(titlePage).setRightImageView2Icon(IconResources.pay_Map)

        val permissionController = getController()
        val permissionPage = permissionController.page
        // If permission is already held, the location is refreshed at once and the prompt stays
        // hidden. Otherwise the prompt is shown and the system request is launched, and its result
        // goes to whatever callback the launcher was registered with.
        if (permissionPage.locationHelper.hasLocationPermission()) {
            permissionPage.listPresenter.updateLocation()
        } else {
            // Show the permission prompt and ask for location access
            (permissionPage.loadingContainer.value as FrameLayout).visible()
            @Suppress("UNCHECKED_CAST")
            val launcher = permissionPage.permissionLauncher.value as ActivityResultLauncher<String>
            launcher.launch(AppConfig.getLocationPermission())
        }
        (permissionPage.loadingContainer.value as FrameLayout)
            .setOnClickListener(NearbyClickListener(permissionController, permissionPage))

        // Area changes go through NearbyAreaCallback, which holds the page.
        val selectorPage = getController().page
        (selectorPage.positionSelector.value as P2PPositionSelectorView)
            .setOnAreaChangedListener(NearbyAreaCallback(selectorPage))

        val listPage = getController().page
        // Without a LinearLayoutManager the inner RecyclerView would lay out no rows.
        val recyclerView: RecyclerView = swipeRecyclerViewOf(listPage).recyclerView
        recyclerView.setLayoutManager(LinearLayoutManager(listPage))
        // Refresh and load-more are both enabled, and NearbyAgentLoadListener receives both kinds
        // of event for this page.
        swipeRecyclerViewOf(listPage).setRefreshEnable(true)
        swipeRecyclerViewOf(listPage).setLoadMoreEnable(true)
        swipeRecyclerViewOf(listPage).setOnLoadListener(NearbyAgentLoadListener(listPage))
        // emptyContainer is handed to the list as its empty view. emptyPage, set up below, holds
        // the image and texts for the no-agent state.
        swipeRecyclerViewOf(listPage).setEmptyView(listPage.emptyContainer.value as FrameLayout)
        swipeRecyclerViewOf(listPage).setAdapter(listPage.agentAdapter.value as NearbyAgentAdapter)

        val emptyView = getController().page.emptyPage.value as P2PEmptyView
        emptyView.setImg(DrawableIds.cv_empty_no_agent)
        emptyView.setTx1("No Available Agent Nearby")
        emptyView.setTx2("Agents are currently not available. Please check back later.")
    }

    /**
     * Back always finishes with result INITIAL_STATE (0) and does not call super.onBackPressed.
     */
    override fun onBackPressed() {
        this.setResult(INITIAL_STATE)
        this.finish()
    }

    /**
     * Only request code 16705 is handled, and only when the permission is now held. A denial
     * therefore leaves the prompt visible and loads nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Location permission granted: hide the prompt and reload agents
        if (requestCode == 16705 && locationHelper.hasLocationPermission()) {
            (this.getController().page.loadingContainer.value as FrameLayout).gone()
            listPresenter.updateLocation()
            listPresenter.queryNearbyAgents(1)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Only event type 407 refreshes the shop home data; all other types are ignored.
        if (event.getEventType() == 407) {
            listPresenter.queryShopHome()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivePushMessage(pushMessage: PushMessage?) {
        // A null message or null content returns early. The literal is compared first, so a null
        // messageType simply fails the check; only M168 and M169 refresh the shop home data.
        val event = pushMessage?.content ?: return
        if ("M168" == event.messageType || "M169" == event.messageType) {
            listPresenter.queryShopHome()
        }
    }
}
