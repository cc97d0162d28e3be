/*
 * Shows a refreshable list of recent transfer recipients and reloads it when the screen resumes,
 * when a transfer, transaction or matching added-recipient message arrives on EventBus, or when
 * the view model reports an update. initView wires the list, divider, ad and listeners and shows
 * the spinner; setupViewModel observes results, which stop the spinner and fill the adapter or
 * fall back to an empty view. Loads go through queryRecentlyList(null), and refreshData checks
 * connectivity first. Registration with EventBus in initView is paired with unregistering in
 * onDestroy.
 */
package com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo

import utils.DrawableUtils

import android.text.TextUtils
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.camera.core.impl.utils.executor.CommonHelpers
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galviza.adsdk.widgets.SingleAdView
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.message.VoucherOperationMsg
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.galviza.jalrevo.custom_view.PpSwipeRefreshLayout
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.send_money.adapter.TransferToJalreVoRecentlyAdapter
import com.galviza.jalrevo.send_money.bean.event.AddRecipientEvent
import com.galviza.jalrevo.send_money.bean.resp.RecipientResp
import com.galviza.jalrevo.send_money.bean.event.TransactionEvent
import com.galviza.jalrevo.send_money.viewmodel.TransferToJalreVoHomeViewModel
import com.galviza.jalrevo.util.NetworkUtils

import app.theme.ColorRes2

import app.resources8.LayoutIds
import app.resources8.ViewIds

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import jalrevo.send_money.callbacks.RecentlyListListener
import jalrevo.send_money.callbacks.RecentlyListProvider

import app.transfer.tobank.CallbackDispatcher

class TransferToJalreVoHomeRecentlyFragment : BaseMvvmFragment<TransferToJalreVoHomeViewModel>() {

    /**
     * Each view and the adapter are built on first access by RecentlyListProvider, picked by the
     * second argument. The adapter cast is non-null, so a null or differently typed result throws,
     * while the view casts accept null.
     */
    val adapter: TransferToJalreVoRecentlyAdapter by lazy { RecentlyListProvider(this, 3).invoke() as TransferToJalreVoRecentlyAdapter }

    private val recyclerView: RecyclerView? by lazy { RecentlyListProvider(this, 0).invoke() as RecyclerView? }

    val swipeRefreshLayout: PpSwipeRefreshLayout? by lazy { RecentlyListProvider(this, 1).invoke() as PpSwipeRefreshLayout? }

    private val adView: SingleAdView? by lazy { RecentlyListProvider(this, 2).invoke() as SingleAdView? }

    /**
     * Stays "COMMON" unless the arguments carry a non-empty value.
     */
    var orderSourceType: String = "COMMON"

    override fun getLayoutId(): Int {
        return LAYOUT_ID
    }

    override fun initView(): Int {
        super.initView()

        EventBus.getDefault().register(this)

        // A missing key yields the "" default, which takeIf drops, so both absent and empty
        // arguments keep the default.
        arguments?.getString(ARGUMENT_ORDER_SOURCE_TYPE, "")?.takeIf { !TextUtils.isEmpty(it) }?.let {
            orderSourceType = it
        }

        recyclerView?.adapter = adapter
        recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        val decoration = DividerDecoration(
            colorInt(ColorRes2.ppColorDividerLine, requireContext()),
            1
        )
        decoration.drawHeaderFooter = false
        recyclerView?.addItemDecoration(decoration)

        // Item taps, child taps and refresh each get their own RecentlyListListener instance.
        adapter.setOnItemClickListener(RecentlyListListener(this))
        adapter.setOnItemChildClickListener(RecentlyListListener(this))

        DrawableUtils.loadAd(adView, true)

        swipeRefreshLayout?.setOnRefreshListener(RecentlyListListener(this))
        swipeRefreshLayout?.setColorSchemeResources(ColorRes2.ppColorPrimary)

        // Cleared later by the recentlyLiveData observer on a non-loading result, or by
        // refreshData when offline.
        swipeRefreshLayout?.isRefreshing = true

        return 0
    }

    override fun setupViewModel(): Int {
        super.setupViewModel()
        // Loading states leave the spinner running. Any other result stops it; a failed result, or
        // a SuccessResult whose RecipientResp has isSuccess false, replaces the list with an empty
        // one.
        mViewModel?.recentlyLiveData?.observe(this) { result ->
            if (result is LoadingState) return@observe
            swipeRefreshLayout?.isRefreshing = false

            val response = (result as? SuccessResult<*>)?.data as? RecipientResp
            adapter.setList(response?.takeIf { it.isSuccess }?.data ?: emptyList())

            // For example an unsuccessful response sets an empty list, so the empty view is
            // installed.
            if (adapter.data.isEmpty()) {
                showEmptyView()
            }
        }

        CommonHelpers.observeLiveData(this, mViewModel?.favoriteLiveData, this, CallbackDispatcher(this, 12), null, false, null, 248)

        // This reload asks for the first page, as refreshData does.
        mViewModel?.updateResultLiveData?.observe(this) {
            swipeRefreshLayout?.isRefreshing = true
            mViewModel?.queryRecentlyList(null)
        }

        return 0
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with the register call in initView so the fragment stops receiving messages once
        // destroyed.
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN thread mode lets these handlers touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTransferResultMessage(voucherOperationMsg: VoucherOperationMsg?) {
        refreshData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddRecipientMessage(event: AddRecipientEvent) {
        // Messages with any other recipientType are ignored.
        if (event.recipientType == 1) {
            refreshData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTransactionMessage(event: TransactionEvent?) {
        refreshData()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning to the screen refreshes the list.
        refreshData()
    }

    fun refreshData() {
        // Offline, no query is made: the empty view is set and the spinner stopped, and the
        // adapter's current list is left as it is.
        if (NetworkUtils.isConnected()) {
            mViewModel?.queryRecentlyList(null)
        } else {
            showEmptyView()
            swipeRefreshLayout?.isRefreshing = false
        }
    }

    fun showEmptyView() {

        var iconResId = DrawableIds.cv_empty_no_transaction_history
        var title = "No beneficiaries yet"
        var tip = "Beneficiaries will be added automatically if the transfer is successful"
        // The no-network text replaces the no-beneficiaries text only when offline at the moment
        // of the call.
        if (!NetworkUtils.isConnected()) {
            iconResId = DrawableIds.cv_empty_no_network
            title = "No Network Connection"
            tip = "Please check your network settings or refresh"
        }

        // A fresh view is inflated on each call, with no parent.
        val emptyView = layoutInflater.inflate(LayoutIds.sm_layout_to_jalrevo_empty_view, null)
        val emptyIcon: ImageView = emptyView.findViewById(ViewIds.iv_empty_icon)
        val emptyTitle: TextView = emptyView.findViewById(ViewIds.tv_empty_title)
        val emptyTip: TextView = emptyView.findViewById(ViewIds.tv_empty_tip)
        emptyIcon.setImageResource(iconResId)
        emptyTitle.text = title
        emptyTip.text = tip

        val emptyLayout: LinearLayout = emptyView.findViewById(ViewIds.ll_empty_content)
        // The cast requires the content layout's parent in the inflated view to be a FrameLayout,
        // otherwise it throws.
        val params: FrameLayout.LayoutParams = emptyLayout.layoutParams as FrameLayout.LayoutParams
        // The params object is changed in place, so the content sits at the top instead of its
        // layout's gravity.
        params.gravity = Gravity.TOP
        emptyLayout.setBackgroundResource(DrawableIds.cv_rect_bg_white_corner_bl_br_12)

        adapter.setEmptyView(emptyView)
    }

    companion object {

        private const val ARGUMENT_ORDER_SOURCE_TYPE = "core_order_source_type"

        private val LAYOUT_ID = LayoutIds.sm_fragment_transfer_to_jalrevo_home_recently
    }
}
