/*
 * Shows the user's favorite bank beneficiaries in a list and opens the amount-input screen for a
 * chosen one. setupViewModel registers with EventBus, reads the fragment arguments and builds an
 * empty view whose text depends on connectivity at that moment. It also wires the adapter, layout
 * manager and divider to the recycler view. initView then attaches observers to the view model's
 * LiveData fields. onResume starts a BankFavoriteLoader in the view model's scope with
 * recipientListData, a cache key and a paging request, and an AddRecipientEvent with recipientType
 * 2 repeats that load.
 */
package com.galviza.jalrevo.send_money.ui.fragment.to_bank

import androidx.lifecycle.Observer
import airtime.ListenerDispatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.core.impl.StringHelpers
import androidx.camera.core.impl.utils.executor.CommonHelpers
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.ui.ResultObserver
import app.sendmoney.bankaccount.BeneficiaryDeleteCallback2
import app.sendmoney.bankaccount.FavoriteResultCallback
import app.sendmoney.bankaccount.FavoriteToastCallback
import app.vellelix.RecipientActionHandler
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.core.bean.req.CommonListReq
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.send_money.adapter.TransferRecentlyRvAdapter
import com.galviza.jalrevo.send_money.bean.RecipientListResp
import com.galviza.jalrevo.send_money.bean.event.AddRecipientEvent
import com.galviza.jalrevo.send_money.ui.activity.tobank.TransferToBankInputAmountActivity
import com.galviza.jalrevo.send_money.viewmodel.TransferToBankHomeViewModel
import com.galviza.jalrevo.util.NetworkUtils
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.sendmoney.recipient.BankFavoriteLoader
import app.resources8.LayoutIds
import app.resources8.ViewIds
import app.sendmoney.ui.ClickDispatcher
import app.theme.ColorRes2
import app.update.LocationManager2
import app.view.visible

class BankAccountFavoriteFragment :
    BaseMvvmFragment<TransferToBankHomeViewModel>() {
    var extraData: Boolean = false
    /**
     * Passed to the amount-input screen by openTransferInput; it stays "COMMON" unless the
     * "core_order_source_type" argument supplies another value.
     */
    private var sourceType: String = "COMMON"

    /**
     * Inflated without a parent, and only when the fragment has a context; it is null before
     * attach, so every use below goes through a safe call.
     */
    private val recyclerView by lazy {
        context?.let {
            (LayoutInflater.from(it).inflate(
                LayoutIds.sm_layout_transfer_to_bank_recipient_all_recycler_view,
                null
            ) as RecyclerView)
        }
    }

    val adapter by lazy {
        TransferRecentlyRvAdapter()
    }

    override fun getLayoutId4(): Int {
        return LayoutIds.sm_fragment_transfer_to_bank_home_beneficiary
    }

    override fun setupViewModel(): Int {
        super.setupViewModel()
        // Paired with the unregister in onDestroy; EventBus rejects a second registration of the
        // same instance, so this setup must run once per fragment instance.
        EventBus.getDefault().register(this)
        arguments?.apply {
            extraData = getBoolean(
                "extra_data", false
            )
            sourceType = getString(
                "core_order_source_type",
                "COMMON"
            )
        }
        // Connectivity is read once, here; the chosen image and texts stay on the empty view until
        // setup runs again, even if the network state changes.
        var image: Int = DrawableIds.cv_empty_no_jalrevo_contacts
        val title: String
        val tip: String
        if (!NetworkUtils.isConnected()) {
            image = DrawableIds.cv_empty_no_network
            title = "No Network Connection"
            tip = "Please check your network settings or refresh"
        } else {
            title = "No Favorite yet"
            tip = "Add your own and frequent beneficiaries as favorites to enjoy free transfers."
        }
        val emptyView: View =
            layoutInflater.inflate(
                LayoutIds.sm_layout_to_jalrevo_empty_view_2,
                null
            )
        val imageView = emptyView.findViewById<ImageView>(ViewIds.iv_empty_icon)
        val titleView = emptyView.findViewById<TextView>(ViewIds.tv_empty_title)
        val tipView = emptyView.findViewById<TextView>(ViewIds.tv_empty_tip)
        val addNow = emptyView.findViewById<TextView>(ViewIds.tv_empty_btn)
        addNow.run {
            visible()
            text = "Add Now"
            setOnClickListener(ClickDispatcher(this@BankAccountFavoriteFragment, 21))
        }
        imageView.setImageResource(image)
        titleView.text = title
        tipView.text = tip
        // The adapter shows this view when its list is empty, so the no-network or no-favorite
        // message appears in place of rows.
        adapter.setEmptyView(emptyView)
        // With no context the recycler view is null and these calls are skipped, while the adapter
        // still keeps its empty view and listeners.
        recyclerView?.adapter = adapter
        val linearLayoutManager = LinearLayoutManager(requireContext())
        recyclerView?.layoutManager = linearLayoutManager
        recyclerView?.addItemDecoration(
            DividerDecoration(
                colorInt(
                    ColorRes2.ppColorDividerLine,
                    requireContext()
                ),
                1
            )
        )
        adapter.run {
            setOnItemChildClickListener(RecipientActionHandler(4, this@BankAccountFavoriteFragment, linearLayoutManager))
            setOnItemClickListener(ListenerDispatcher(this@BankAccountFavoriteFragment, 8))
        }
        return 0
    }

    override fun initView(): Int {
        // Observers use the fragment itself as lifecycle owner, so they stay active until the
        // fragment is destroyed rather than when its view is.
        mViewModel?.recipientListData?.observe(this, Observer<Any?>(ResultObserver(this, 23)::invoke))
        CommonHelpers.observeLiveData(
            this, mViewModel?.beneficiaryAllData, this, FavoriteResultCallback(
                this, 0
            ), FavoriteToastCallback(this, 0), false, null, 240
        )
        mViewModel?.favoriteData?.observe(
            this, BeneficiaryDeleteCallback2(
                this, this, 0
            )
        )
        CommonHelpers.observeLiveData(
            this, mViewModel?.memberInfoData, this,
            FavoriteResultCallback(this, 1),
            FavoriteToastCallback(this, 1), false, null, 240
        )
        CommonHelpers.observeLiveData(
            this, mViewModel?.recipientDetailData, this,
            FavoriteResultCallback(this, 2),
            null, false, null, 248
        )

        mViewModel?.bankRecipientsData?.observe(
            this, BeneficiaryDeleteCallback2(
                this, this, 1
            )
        )
        return 0
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so the reload below starts from the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddRecipientMessage(event: AddRecipientEvent) {
        // Only recipientType 2 reloads this list; the JalreVo contact fragment reacts to type 1
        // instead.
        if (event.recipientType == 2) {
            // Calls onResume directly to reuse its reload; super.onResume runs again as part of
            // that call.
            onResume()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Each resume builds a fresh request and loader, asking only for the first page of up to
        // 200 favorites; no later page is requested here.
        mViewModel?.apply {
            val req = CommonListReq().apply {
                pageNum = 1
                pageSize = 200
            }
            // The key combines the current country code, a fixed query name and the app locale, so
            // cached favorites are kept apart per country and locale.
            val cacheKey = StringHelpers.concat(
                LocationManager2.get().getCountryCode(),
                "_queryBeneficiaryFavoriteList_",
                BaseApplication.getCountryLocale()
            )
            val loader = BankFavoriteLoader(recipientListData, cacheKey, req)
            // Runs in viewModelScope, so the load is cancelled when the view model is cleared, not
            // when the fragment pauses.
            viewModelScope.launch { loader.load() }
        }
    }

    /**
     * A null bean does nothing; otherwise the recipient's fields are copied into a BankInfo for
     * the next screen.
     */
    fun openTransferInput(bean: RecipientListResp.RecipientBean?) {
        if (bean != null) {
            val info = BankInfo().apply {
                // mmo is 1 only for recipientType 7 and 0 for every other type.
                mmo = if (bean.recipientType == 7) 1 else 0
                bankCode = bean.recipientBankCode
                bankName = bean.recipientBankName
                // The recipient's head image is passed on as the bank image URL.
                bankUrl = bean.recipientHeadImage
                relationshipPic = bean.relationshipPic
                relationshipDarkPic = bean.relationshipDarkPic
                label = bean.label
            }
            // requireContext throws if the fragment is no longer attached when this is called.
            TransferToBankInputAmountActivity.startAct(
                requireContext(),
                bean.recipientAccountNumber,
                info,
                bean.recipientNickname,
                sourceType
            )
        }
    }
}
