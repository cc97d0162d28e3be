/*
 * Shows a list of beneficiaries with pull-to-refresh, an ad slot and an empty state, and reloads
 * it from the view model when the page is shown or an event bus message arrives. setupViewModel
 * wires up the list, listeners, ad and refresh spinner and registers for bus events, while
 * initView attaches observers to the view model's live data. loadData is the single reload path:
 * online it asks the view model for the list, offline it shows the no-network empty view and stops
 * the spinner. The isFirstLoad flag separates the first load, done when the page first becomes
 * visible, from later loads done on each resume.
 */
package com.galviza.jalrevo.send_money.ui.fragment.to_bank

import app.lazy.LazyFactory
import android.text.TextUtils
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.core.impl.utils.executor.CommonHelpers
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.ui.ResultObserver
import app.sendmoney.bankaccount.JalreVoContactsClickListener
import app.sendmoney.bankaccount.JalreVoContactsViewProvider
import com.galviza.adsdk.widgets.SingleAdView
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.core.message.VoucherOperationMsg
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.PpSwipeRefreshLayout
import com.galviza.jalrevo.send_money.adapter.TransferToJalreVoRecentlyAdapter
import com.galviza.jalrevo.send_money.bean.event.AddRecipientEvent
import com.galviza.jalrevo.send_money.bean.event.TransactionEvent
import com.galviza.jalrevo.send_money.viewmodel.TransferToJalreVoHomeViewModel
import com.galviza.jalrevo.util.NetworkUtils
import graphics.DrawableUtils
import app.home.ui.ResultHandler
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.resources8.LayoutIds
import app.resources8.StringResources
import app.resources8.ViewIds
import app.theme.ColorRes2
import app.transfer.tobank.CallbackDispatcher

class TransferToBankHomeJalreVoContactsFragment : BaseMvvmFragment<TransferToJalreVoHomeViewModel>() {

    /**
     * Unlike the lazy views below, this getter builds a new provider and looks the view up again
     * on every access, so each use in setupViewModel fetches it afresh.
     */
    private val recyclerView: RecyclerView? get() = JalreVoContactsViewProvider(this, 0).invoke() as RecyclerView?
    val swipeRefreshLayout: PpSwipeRefreshLayout? by lazy { JalreVoContactsViewProvider(this, 1).invoke() as PpSwipeRefreshLayout? }
    private val adView: SingleAdView? by lazy { JalreVoContactsViewProvider(this, 2).invoke() as SingleAdView? }
    /**
     * Stays "COMMON" unless the arguments carry a non-empty "core_order_source_type".
     */
    var orderSourceType: String = "COMMON"

    val adapter: TransferToJalreVoRecentlyAdapter by lazy { JalreVoContactsViewProvider(this, 3).invoke() as TransferToJalreVoRecentlyAdapter }

    // Data is loaded the first time the page becomes visible, afterwards on every resume
    private var isFirstLoad = true

    override fun getLayoutId4() = LayoutIds.sm_fragment_transfer_to_jalrevo_home_recently

    override fun initView(): Int {
        // Observers use this fragment as lifecycle owner, so they stop receiving values once it is
        // destroyed.
        mViewModel?.recentlyLiveData?.observe(this, Observer<Any?>(ResultObserver(this, 28)::invoke))
        // Observes the favorite results, remaining options left at their defaults
        CommonHelpers.observeLiveData(this, mViewModel?.favoriteLiveData, this, CallbackDispatcher(this, 10), null, false, null, 248)
        mViewModel?.updateResultLiveData?.observe(this, Observer(ResultHandler(17, this, this)))
        return 0
    }

    override fun setupViewModel(): Int {
        super.setupViewModel()
        // The guard stops a repeated call from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        arguments?.let {
            // Mapping an empty string to null makes the next let skip, so an empty argument
            // behaves like a missing one.
            it.getString("core_order_source_type", "")?.let {
                if (TextUtils.isEmpty(it)) null else it
            }?.let { orderSourceType = it }
        }

        recyclerView?.adapter = adapter
        recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        adapter.setOnItemClickListener(JalreVoContactsClickListener(this))
        adapter.setOnItemChildClickListener(JalreVoContactsClickListener(this))
        adView?.setSlotId(getString(StringResources.sm_transfer_to_bank_jalrevo_contact_slot_id))
        DrawableUtils.showAd(adView, true)
        swipeRefreshLayout?.setOnRefreshListener(JalreVoContactsClickListener(this))
        swipeRefreshLayout?.setColorSchemeResources(ColorRes2.ppColorPrimary)
        // The spinner is switched on before any load, and of the code here only the offline branch
        // of loadData switches it off.
        swipeRefreshLayout?.isRefreshing = true
        return 0
    }
    override fun loadData() {
        if (NetworkUtils.isConnected()) {
            // The outcome of this request reaches the fragment only through the live data observed
            // in initView.
            mViewModel?.queryRecentlyList(2)
        } else {
            showEmptyView()
            swipeRefreshLayout?.isRefreshing = false
        }
    }
    fun showEmptyView() {
        var icon = DrawableIds.cv_empty_no_transaction_history
        var title = ""
        var tip = ""
        // Connectivity is checked again here rather than passed in, so any caller gets the
        // matching no-network or no-beneficiaries texts.
        if (!NetworkUtils.isConnected()) {
            icon = DrawableIds.cv_empty_no_network
            title = "No Network Connection"
            tip = "Please check your network settings or refresh"
        } else {
            title = "No beneficiaries yet"
            tip = "Beneficiaries will be added automatically if the transfer is successful"
        }
        val view = layoutInflater.inflate(LayoutIds.sm_layout_to_jalrevo_empty_view, null)
        val ivIcon: ImageView = view.findViewById(ViewIds.iv_empty_icon)
        val tvTitle: TextView = view.findViewById(ViewIds.tv_empty_title)
        val tvTip: TextView = view.findViewById(ViewIds.tv_empty_tip)
        ivIcon.setImageResource(icon)
        tvTitle.text = title
        tvTip.text = tip
        val contentView: LinearLayout = view.findViewById(ViewIds.ll_empty_content)
        (contentView.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.TOP
        contentView.setBackgroundResource(DrawableIds.cv_rect_bg_white_corner_bl_br_12)
        adapter.setEmptyView(view)
    }
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Only the first visible call loads; after that, visibility changes do nothing and
        // onResume takes over.
        if (isVisibleToUser && isFirstLoad) {
            isFirstLoad = false
            loadData()
        }
    }

    override fun onResume() {
        super.onResume()
        // Skipping while isFirstLoad is set means a resume before the page was ever visible loads
        // nothing; for example, resume, then visible, then resume again gives two loads.
        if (!isFirstLoad) {
            loadData()
        }
    }

    /**
     * Each handler runs on the main thread, so loadData can update the spinner and the adapter's
     * empty view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTransferResultMessage(msg: VoucherOperationMsg?) {
        loadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTransactionMessage(msg: TransactionEvent?) {
        loadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddRecipientMessage(msg: AddRecipientEvent) {
        // Types 1 and 2 both reload; any other recipient type is ignored.
        if (msg.recipientType == 1) {
            loadData()
        } else if (msg.recipientType == 2) {
            loadData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in setupViewModel so the bus stops delivering to this
        // destroyed fragment.
        EventBus.getDefault().unregister(this)
    }
}
