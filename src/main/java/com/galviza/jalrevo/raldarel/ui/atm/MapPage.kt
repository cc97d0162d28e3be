/*
 * Drives the agent map screen from two intent extras: a mode number and a JSON agent record.
 * initData decodes the record into the presenter and, in mode 2, reveals and wires the previous
 * and next arrows. setupView requests the map asynchronously, tints the back button, wires the
 * sheet listeners and builds the spanned help text. onMapReady then hands the map to mapController
 * and either pins the single agent or, in mode 2, hooks map listeners, loads the location and
 * queries nearby agents. Views are found on first access and cached, so first access must come
 * after the layout from getLayoutId is in place.
 */
package com.galviza.jalrevo.raldarel.ui.atm

import app.atm.ui.MapAgentInfoBinder
import app.atm.ui.MapController
import app.atm.ui.MapPageClickListener
import app.atm.ui.MapPageHolder
import app.atm.ui.MapSheetClickListener
import app.atm.ui.NearbyAgentPresenter

import app.callbacks.ClickDispatcher
import app.betting.callbacks.ActionClickableSpan
import app.dispatch.CallbackDispatcher
import factory.DrawableUtils
import icons.jalrevo.IconResources
import ui.photo.picker.ColorResIds
import app.resources2.LayoutRes
import p2pres.ViewResIds
import callbacks.ResultCallback2
import app.theme.ColorRes2 as ThemeAttrs
import app.util.HandlerWrapper
import app.view.setVisibleOrGone
import app.view.visible

import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.mikepenz.iconics.IconicsDrawable
import com.galviza.adsdk.widgets.SingleAdView
import com.galviza.jalrevo.core.base.BaseImmersionActivity
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.raldarel.bean.rsp.ShopHomeByMemberIdResp
import com.blankj.utilcode.util.BarUtils

// Map screen showing a single agent (mode 1) or the nearby agents (mode 2)
class MapPage : BaseImmersionActivity(), OnMapReadyCallback {

    /** The page's map state: whether the shown address is the current location's or a tapped marker's. */
    class MapViewModel {
        /**
         * Starts true, so until it is cleared the shown address is treated as the current
         * location's.
         */
        var addressFromCurrentLocation = true
    }

    /** Cleared when a marker is tapped (ClickDispatcher 9, the map's marker listener). */
    val mapViewModel = MapViewModel()

    /**
     * Each view property runs findViewById once, on first access, and reuses that result for the
     * rest of the activity's life.
     */
    val toolbar by lazy { findViewById<View>(ViewResIds.toolbar) }
    val nonImmersionStatusBarView by lazy { findViewById<View>(ViewResIds.nonImmersionStatusBarView) }
    val cardView by lazy { findViewById<CardView>(ViewResIds.cardView) }
    val backgroundOverlay by lazy { findViewById<View>(ViewResIds.backgroundOverlay) }
    val listHeader by lazy { findViewById<View>(ViewResIds.ll_list_header) }
    val titleView by lazy { findViewById<View>(ViewResIds.tv_title) }
    val subtitleView by lazy { findViewById<View>(ViewResIds.tv_subtitle) }
    val topLayout by lazy { findViewById<LinearLayout>(ViewResIds.topLayout) }
    val emptyStateView by lazy { findViewById<View>(ViewResIds.ll_empty_state) }
    val progressView by lazy { findViewById<View>(ViewResIds.progressBar) }
    val descriptionText by lazy { findViewById<TextView>(ViewResIds.tvAgentDescription) }
    val adView by lazy { findViewById<SingleAdView>(ViewResIds.singAdsView) }
    val closeButton by lazy { findViewById<ImageView>(ViewResIds.ivClose) }
    val bottomLayout by lazy { findViewById<LinearLayout>(ViewResIds.bottomLayout) }
    val backButton by lazy { findViewById<ImageView>(ViewResIds.backButton) }
    val nearbyPanel by lazy { findViewById<ConstraintLayout>(ViewResIds.constraint_layout) }
    val agentPager by lazy { findViewById<ViewPager>(ViewResIds.agentPager) }
    val previousButton by lazy { findViewById<ImageView>(ViewResIds.iv_single_left) }
    val nextButton by lazy { findViewById<ImageView>(ViewResIds.iv_single_right) }
    val mapTopBar by lazy { findViewById<View>(ViewResIds.map_top_bar) }
    val agentListContainer by lazy { findViewById<View>(ViewResIds.agent_list_container) }
    val mapContainer by lazy { findViewById<FrameLayout>(ViewResIds.map_container) }
    val statusBarView by lazy { findViewById<View>(ViewResIds.statusBarView) }
    // The same views as Lazy holders, for MapAgentInfoBinder, which reads them through .value.
    val listLazy: Lazy<View> = lazy { agentListContainer }
    /**
     * Unlike its siblings, this holder has no matching view property and looks up its id in the
     * app's R class directly.
     */
    val pinLazy: Lazy<View> = lazy { findViewById<View>(com.galviza.jalrevo.R.id.pinCard) }
    val progressLazy: Lazy<View> = lazy { progressView }
    val subtitleLazy: Lazy<View> = lazy { subtitleView }
    val emptyStateLazy: Lazy<View> = lazy { emptyStateView }
    val titleLazy: Lazy<View> = lazy { titleView }
    val backgroundLazy: Lazy<View> = lazy { backgroundOverlay }
    val listHeaderLazy: Lazy<View> = lazy { listHeader }
    val toolbarLazy: Lazy<View> = lazy { toolbar }

    // State data
    val mode by lazy { intent.getIntExtra("MAP_TYPE", 0) }

    /**
     * Null when the intent has no "MAP_DATA" extra.
     */
    val shopJsonKey by lazy { intent.getStringExtra("MAP_DATA") }

    /**
     * uiController, presenter, contextHolder and mapController each wrap this activity and are
     * built on first use; mapController.googleMap is assigned in onMapReady, which both this page
     * and AgentListPageChangeListener read from.
     */
    val uiController by lazy { MapAgentInfoBinder(this) }

    val presenter by lazy { NearbyAgentPresenter(this) }

    val markers by lazy { ArrayList<Marker>() }

    val contextHolder by lazy { MapPageHolder(this) }
    val mapController by lazy { MapController(this) }

    override fun getLayoutId(): Int = LayoutRes.p2p_map_page_layout

    override fun processLogic(savedInstanceState: Bundle?) {
    }

    /**
     * Decodes the intent's JSON before branching on mode, so the decode also runs in mode 2 and in
     * unknown modes. If fromJson returns null, for example when MAP_DATA is absent, the non-null
     * cast to NearbyShopListBean throws.
     */
    override fun initData() {
        // Agent data passed in as JSON
        with(presenter) {
            // onMapReady reads agentData in mode 1, so this assignment has to happen before the
            // map callback arrives.
            agentData =
                HandlerWrapper.getInstance().fromJson(shopJsonKey, ShopHomeByMemberIdResp.NearbyShopListBean::class.java)
                    as ShopHomeByMemberIdResp.NearbyShopListBean
        }

        // Mode 1 fills the single agent's info panel. Mode 2 shows both arrow buttons and gives
        // them click codes 5 for next and 6 for previous. Any other mode does nothing here.
        when (mode) {
            // Single agent
            1 -> uiController.bindAgentInfo()
            // Nearby agents
            2 -> {
                val controller = uiController
                with(controller.mapPage) {
                    visible(previousButton)
                    visible(nextButton)

                    nextButton.setOnClickListener(MapPageClickListener(this, 5))
                    previousButton.setOnClickListener(MapPageClickListener(this, 6))
                }

            }
        }

    }

    /**
     * getMapAsync returns at once, and onMapReady runs later. If the fragment with id map is
     * missing or is not a SupportMapFragment, the safe call skips it and onMapReady is never
     * called.
     */
    override fun setupView() {
        BarUtils.setStatusBarLightMode(this, true)

        // Initialize map
        val mapFragment: SupportMapFragment? =
            supportFragmentManager.findFragmentById(ViewResIds.map) as? SupportMapFragment
        mapFragment?.getMapAsync(this)

        // The extra status bar view is shown only while isDarkMode() is true, and is gone
        // otherwise.
        setVisibleOrGone(statusBarView, isDarkMode())
        uiController.mapPage.run {
            backButton.setColorFilter(
                ContextCompat.getColor(
                    this@run,
                    ColorResIds.p2p_theme_color
                )
            )
            // Click code 4 is routed through the same MapPageClickListener as the arrow buttons'
            // codes 5 and 6.
            backButton.setOnClickListener(MapPageClickListener(this, 4))

        }

        uiController.run {
            with(mapPage) {
                // Click listeners
                nearbyPanel.setOnClickListener(MapSheetClickListener(this@run, 0))
                // The panel and the close button share MapSheetClickListener, told apart by codes
                // 0 and 1.
                closeButton.setOnClickListener(MapSheetClickListener(this@run, 1))
                // Initialize the description text
                val content = "1. How to find the exact address of the nearby agent?\n" +
                        "\n" +
                        "Click the Nearby Agent and find the agent according to the map. If the agent provides a phone number, you can also call in advance to find the agent.\n" +
                        "\n" +
                        "\n" +
                        "2. How to get cashback when you use Walletly App's Withdrawal Feature to get cash from the agents?\n" +
                        "\n" +
                        "You can get cashback at any agent store that provides the payment method of Walletly's Pay With Transfer and the account name shows cashback label at the same time when you enter the account number.\n" +
                        "\n" +
                        "\n" +
                        "3. How to get cash after finding the nearby agent?\n" +
                        "\n" +
                        "After you find an agent, you can use the Withdrawal feature on Walletly App to transfer money to his or her Walletly account or pay with transfer account number, and then get cash.\n" +
                        "\n" +
                        "\n" +
                        "4. What are the benefits of withdrawing cash through Walletly App?\n" +
                        "\n" +
                        "Withdraw cash from Walletly agent through the Withdrawal feature of Walletly App will be free of charge. And you will have a chance to get cashback every day.\n" +
                        "\n" +
                        "\n" +
                        "5. What should I do if I see an agent on Nearby Agent but I don't find one?\n" +
                        "\n" +
                        "You can call the customer service number（012345678） to mention the issue. We will verify the location of the agent as soon as possible, notify the agent to change the location if there’s any problem, and give you feedback on the results.\n" +
                        "\n" +
                        "xxxxx If there’s any address problem, click here to feedback\n"
                // Both placeholder and feedbackLine must appear word for word in content. If
                // either is edited out, indexOf returns -1, and setSpan then gets a negative start
                // and throws.
                val placeholder = "xxxxx"
                val feedbackLine = "If there’s any address problem, click here to feedback"
                descriptionText.text = SpannableString(content).apply {
                    // Style the question titles
                    val styleTitle = ResultCallback2(5, this, this@with)
                    // The five titles passed here repeat the question lines of content exactly, so
                    // changing a question means changing it in both places.
                    styleTitle.invoke("1. How to find the exact address of the nearby agent?")
                    styleTitle.invoke("2. How to get cashback when you use Walletly App's Withdrawal Feature to get cash from the agents?")
                    styleTitle.invoke("3. How to get cash after finding the nearby agent?")
                    styleTitle.invoke("4. What are the benefits of withdrawing cash through Walletly App?")
                    styleTitle.invoke("5. What should I do if I see an agent on Nearby Agent but I don't find one?")

                    // Info icon in place of the placeholder
                    val drawable: IconicsDrawable = DrawableUtils.getIconDrawable(
                        this@with,
                        IconResources.pay_InformationOutline,
                        null,
                        ThemeAttrs.ppColorPrimary,
                        12f,
                        0f
                    )
                    // An ImageSpan sizes itself from its drawable's bounds. Setting them to the
                    // intrinsic size keeps the 12f icon at the size DrawableUtils built it with.
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    // The icon covers all five characters of placeholder, so the x's are never
                    // drawn. indexOf finds its first occurrence, which sits on the last line of
                    // content.
                    val placeholderStart = content.indexOf(placeholder)
                    setSpan(
                        ImageSpan(drawable, 2),
                        placeholderStart,
                        placeholderStart + placeholder.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // Clickable, bold feedback line
                    val feedbackStart = content.indexOf(feedbackLine)
                    // The clickable span and the bold span cover the same range, feedbackStart up
                    // to feedbackStart plus feedbackLine's length, so exactly the feedback
                    // sentence is both tappable and bold.
                    setSpan(
                        ActionClickableSpan(this@with, 8),
                        feedbackStart,
                        feedbackStart + feedbackLine.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        feedbackStart,
                        feedbackStart + feedbackLine.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // Without LinkMovementMethod the TextView would not pass taps to
                // ActionClickableSpan, and the feedback line would not respond.
                descriptionText.movementMethod = LinkMovementMethod.getInstance()
                // A transparent highlight hides the tint the TextView would otherwise paint over
                // the tapped span.
                descriptionText.highlightColor = Color.TRANSPARENT


            }


        }

        DrawableUtils.shouldAutoPlay(adView, true)
    }



    /**
     * Stores the map before anything else, so any listener registered below, and the pager
     * listener, find mapController.googleMap set.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mapController.googleMap = googleMap

        googleMap.uiSettings.isZoomGesturesEnabled = true

        when (mode) {
            1 -> {
                // Set marker for single agent view
                val lat = presenter.agentData.latitude
                val lon = presenter.agentData.longitude

                val location = LatLng(lat, lon)
                val markerOptions = MarkerOptions()
                markerOptions.position(location)
                markerOptions.title(presenter.agentData.networkName)
                googleMap.addMarker(markerOptions)

                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 13f))
            }
            2 -> {
                // Set up map for nearby agents view
                googleMap.setOnCameraMoveListener(CallbackDispatcher(17, googleMap, this))
                // setMyLocationEnabled needs the location permission, so the my-location layer is
                // switched on only when it is granted; its built-in button stays hidden either
                // way.
                if (ContextCompat.checkSelfPermission(
                        contextHolder.page,
                        AppConfig.getLocationPermission()
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    googleMap.setMyLocationEnabled(true)
                    googleMap.uiSettings.isMyLocationButtonEnabled = false
                }

                // Marker taps go to ClickDispatcher with code 9, which is where mapViewModel's
                // flag is cleared.
                googleMap.setOnMarkerClickListener(ClickDispatcher(this, 9))

                // Load location after map is ready
                presenter.loadLocation()

                // If the location is already known, move the camera and query nearby agents
                if (presenter.latitude != null && presenter.longitude != null) {
                    val currentLatLng = LatLng(
                        presenter.latitude!!.toDouble(),
                        presenter.longitude!!.toDouble()
                    )

                    // Update map camera position
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 13f))

                    // queryNearbyAgents takes longitude first and latitude second, the reverse of
                    // LatLng's order just above.
                    presenter.queryNearbyAgents(
                        presenter.longitude!!.toDouble(),
                        presenter.latitude!!.toDouble()
                    )
                }
            }
        }

    }

    override fun isForceNoNightMode() = false

    /**
     * Static accessors hand five of the page's lazily found views to callers outside this class.
     * Each call triggers that view's lookup on first use, so it must not run before the layout is
     * set.
     */
    companion object {
        @JvmStatic
        fun mapContainerOf(page: MapPage): FrameLayout = page.mapContainer

        @JvmStatic
        fun topLayoutOf(page: MapPage): LinearLayout = page.topLayout

        @JvmStatic
        fun agentPagerOf(page: MapPage): ViewPager = page.agentPager

        @JvmStatic
        fun bottomLayoutOf(page: MapPage): LinearLayout = page.bottomLayout

        @JvmStatic
        fun cardViewOf(page: MapPage): CardView = page.cardView
    }

}
