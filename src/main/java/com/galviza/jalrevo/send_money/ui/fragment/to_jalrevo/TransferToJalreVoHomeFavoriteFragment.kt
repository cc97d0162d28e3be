/*
 * Shows a list of favorite recipients in a RecyclerView inside a pull-to-refresh layout, with an
 * ad view and an empty view as fallback. setupViewModel registers the fragment on the EventBus,
 * reads the source type from the arguments, wires up the adapter, divider and refresh listener,
 * loads the ad and turns the spinner on. initView then attaches observers to three view-model
 * LiveData streams. Each onResume calls loadFavorites. When online, it starts a cached query on
 * the view model's scope. When offline, it shows the empty view and stops the spinner. The
 * EventBus registration lasts until onDestroy.
 */
package com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo

import android.text.TextUtils
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.core.impl.StringHelpers
import androidx.camera.core.impl.utils.executor.CommonHelpers
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.credit.callback2.ClickDispatcher
import app.credit.callback2.ResultCallback2
import com.galviza.adsdk.widgets.SingleAdView
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.PpSwipeRefreshLayout
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.send_money.adapter.TransferToJalreVoFavoriteAdapter
import com.galviza.jalrevo.send_money.bean.event.AddRecipientEvent
import com.galviza.jalrevo.send_money.viewmodel.TransferToJalreVoHomeViewModel
import com.galviza.jalrevo.util.NetworkUtils
import app.transfer.tobank.CallbackDispatcher
import ads.DrawableUtils
import jalrevo.send_money.callbacks.FavoriteListListener
import jalrevo.send_money.callbacks.HomeFavoriteViewProvider
import app.home.ui.ResultHandler
import app.update.LocationManager2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.sendmoney.recipient.LoadRecentListFlow
import app.resources8.LayoutIds
import app.resources8.ViewIds
import app.theme.ColorRes2
import app.view.visible
import kotlinx.coroutines.launch

class TransferToJalreVoHomeFavoriteFragment :
    BaseMvvmFragment<TransferToJalreVoHomeViewModel>() {
    /**
     * The views and the adapter are each resolved lazily through HomeFavoriteViewProvider with
     * their own index, so each lookup happens on first access and is then reused. The three views
     * may be null, so every use of them goes through a safe call.
     */
    val recyclerView: RecyclerView? by lazy { HomeFavoriteViewProvider(this, 0).invoke() as RecyclerView? }
    val swipeRefreshLayout: PpSwipeRefreshLayout? by lazy { HomeFavoriteViewProvider(this, 1).invoke() as PpSwipeRefreshLayout? }
    val adView: SingleAdView? by lazy { HomeFavoriteViewProvider(this, 2).invoke() as SingleAdView? }

    val adapter: TransferToJalreVoFavoriteAdapter by lazy { HomeFavoriteViewProvider(this, 3).invoke() as TransferToJalreVoFavoriteAdapter }

    /**
     * Keeps COMMON unless the arguments carry a non-empty core_order_source_type.
     */
    var sourceType = "COMMON"
    override fun getLayoutId4(): Int = LayoutIds.sm_fragment_transfer_to_jalrevo_home_favorite

    override fun setupViewModel(): Int {
        super.setupViewModel()
        // Registered here and unregistered in onDestroy, so AddRecipientEvent posts reach
        // onAddRecipientMessage for the whole life of the fragment.
        EventBus.getDefault().register(this)
        arguments?.let { it ->
            val typeNullable = it.getString(
                "core_order_source_type",
                ""
            )
            // getString returns the empty-string default when the key is missing, so the isEmpty
            // test decides whether sourceType changes.
            if (typeNullable != null && !TextUtils.isEmpty(typeNullable)) {
                sourceType = typeNullable
            }
        }
        recyclerView?.adapter = adapter
        recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        val dividerDecoration =
            DividerDecoration(colorInt(ColorRes2.ppColorDividerLine, requireActivity()), 1)
        // No divider is drawn after the final row, so the list ends without a trailing line.
        dividerDecoration.drawLastItem = false
        recyclerView?.addItemDecoration(dividerDecoration)
        adapter.setOnItemClickListener(FavoriteListListener(this))

        DrawableUtils.loadAd(adView, true)
        getRefreshLayout()?.setOnRefreshListener(FavoriteListListener(this))
        getRefreshLayout()?.setColorSchemeResources(ColorRes2.ppColorPrimary)
        // The spinner starts here. loadFavorites clears it itself only on the offline path.
        getRefreshLayout()?.isRefreshing = true
        return 0
    }

    override fun initView(): Int {
        // Each observer uses the fragment as lifecycle owner, so updates stop once the fragment is
        // destroyed.
        mViewModel?.favoriteQueryLiveData?.let {
            it.observe(this, Observer(ResultCallback2(this, 3)))
        }

        CommonHelpers.observeLiveData(this, mViewModel?.favoriteLiveData, this, CallbackDispatcher(this, 11), null, false, null, 248)

        mViewModel?.updateResultLiveData?.let {
            it.observe(this, Observer(ResultHandler(26, this, this)))
        }
        return 0
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddRecipientMessage(event: AddRecipientEvent) {
        // Only events with recipientType equal to 2 trigger a reload. Any other value is ignored.
        // The subscription mode delivers the event on the main thread.
        if (event.recipientType == 2) {
            mViewModel?.queryRecentlyList(null)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list is queried again each time the fragment returns to the
        // foreground.
        loadFavorites()
    }

    fun  getRefreshLayout() : PpSwipeRefreshLayout? {
        return swipeRefreshLayout
    }

    fun loadFavorites() {
        if (NetworkUtils.isConnected()) {
            mViewModel?.apply {
                // cache key built from country code, query name and locale
                val cacheKey = StringHelpers.concat(
                    LocationManager2.getInstance().getCountryCode(),
                    "_queryHomeFavorite_",
                    BaseApplication.getCountryLocale()
                )
                // The loader writes into favoriteQueryLiveData, which initView observes. Launching
                // it in viewModelScope ties its cancellation to the view model being cleared
                // rather than to the fragment.
                val loader = LoadRecentListFlow(favoriteQueryLiveData, cacheKey, null)
                viewModelScope.launch { loader() }
            }
        } else {
            // No query is started while offline, so the spinner turned on in setupViewModel is
            // switched off here.
            run {
                showEmptyView()
                getRefreshLayout()?.isRefreshing = false
            }
        }
    }

    fun showEmptyView() {
        var emptyIcon = DrawableIds.cv_empty_no_jalrevo_contacts
        var emptyTitle = "No Favorite yet"
        var emptyTip = "Add your frequent beneficiaries as favorites to enjoy free transfers."
        // Connectivity is checked again here, so when offline the no-network icon and texts
        // replace the no-favorites defaults.
        if (!NetworkUtils.isConnected()) {
            emptyIcon = DrawableIds.cv_empty_no_network
            emptyTitle = "No Network Connection"
            emptyTip = "Please check your network settings or refresh"
        }
        // Inflated with a null parent, and a new view is built on each call before being handed to
        // the adapter.
        val emptyView = layoutInflater.inflate(LayoutIds.sm_layout_to_jalrevo_empty_view, null)


        val ivIcon: ImageView = emptyView.findViewById(ViewIds.iv_empty_icon)
        val tvTitle: TextView = emptyView.findViewById(ViewIds.tv_empty_title)
        val tvTip: TextView = emptyView.findViewById(ViewIds.tv_empty_tip)
        val llContent: LinearLayout = emptyView.findViewById(ViewIds.ll_empty_content)
        val btnAction: TextView = emptyView.findViewById(ViewIds.tv_empty_btn)
        btnAction.visible()
        btnAction.text = "Add Now"
        btnAction.setOnClickListener(ClickDispatcher(this, 8))

        ivIcon.setImageResource(emptyIcon)
        tvTitle.text = emptyTitle
        tvTip.text = emptyTip
        // The cast requires llContent to sit directly in a FrameLayout within this layout. Its
        // content is then pinned to the top of that frame.
        val layoutParams = llContent.layoutParams as FrameLayout.LayoutParams
        layoutParams.gravity = Gravity.TOP
        llContent.setBackgroundResource(DrawableIds.cv_rect_bg_white_corner_bl_br_12)
        adapter.setEmptyView(emptyView)
    }
}
