package com.galviza.jalrevo.send_money.ui.fragment.to_bank

import airtime.ListenerDispatcher
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.core.impl.utils.executor.CommonHelpers
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.ui.ResultObserver
import app.form.listeners.InputTextWatcher
import app.resources8.LayoutIds
import app.resources8.ViewIds
import app.sendmoney.bankaccount.BeneficiaryDeleteCallback
import app.sendmoney.bankaccount.BeneficiaryListCallback
import app.sendmoney.bankaccount.BeneficiarySideBarListener
import app.sendmoney.bankaccount.RecipientResultCallback
import app.theme.ColorRes2
import app.valrebex.dialog.MultiModeTouchListener
import app.vellelix.RecipientActionHandler
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.send_money.adapter.TransferRecentlyRvAdapter
import com.galviza.jalrevo.send_money.bean.RecipientListResp
import com.galviza.jalrevo.send_money.bean.event.AddRecipientEvent
import com.galviza.jalrevo.send_money.ui.activity.tobank.TransferToBankInputAmountActivity
import com.galviza.jalrevo.send_money.ui.view.SideBarView
import com.galviza.jalrevo.send_money.viewmodel.TransferToBankHomeViewModel
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * All bank beneficiaries, by letter, with a search box. With extra_data true the picked account
 * goes back to the calling screen instead of opening the amount input.
 */
class BankAccountBeneficiaryFragment : BaseMvvmFragment<TransferToBankHomeViewModel>() {

    /**
     * module_name of this page's click events.
     */
    val moduleName: String = "All"

    var isForResult: Boolean = false
    private var sourceType: String = "COMMON"

    /**
     * The last full list from the server; searches run over it.
     */
    var items: List<RecipientListResp.RecipientBean> = ArrayList()

    val beneficiaries: List<RecipientListResp.RecipientBean>
        get() = items

    // The running search, cancelled when a newer keyword comes in.
    var disposable: Disposable? = null

    val recyclerView: RecyclerView?
        get() = rootView?.findViewById(ViewIds.rv_beneficiary)

    val searchEditText: Lazy<EditText?> = lazy { rootView?.findViewById<EditText>(ViewIds.search_et) }

    // Shown above the list as the empty state, hidden while there are beneficiaries.
    val headerView: Lazy<TextView?> = lazy { context?.let { TextView(it) } }

    // Spacing below the last row, shown only under a non-empty list.
    val footerView: Lazy<LinearLayout?> = lazy {
        context?.let { LinearLayout(it).apply { minimumHeight = (64 * resources.displayMetrics.density).toInt() } }
    }

    @get:JvmName("recentlyAdapter")
    val recentlyAdapter: TransferRecentlyRvAdapter by lazy { TransferRecentlyRvAdapter() }

    val recipientAdapter: TransferRecentlyRvAdapter
        get() = recentlyAdapter

    fun getRecentlyAdapter(): TransferRecentlyRvAdapter = recentlyAdapter

    fun addDisposable(disposable: Disposable?) {
        if (disposable != null) addSubscription(disposable)
    }

    override fun getLayoutId(): Int = LayoutIds.sm_fragment_bank_account_beneficiary

    override fun setupViewModel(): Int {
        super.setupViewModel()
        EventBus.getDefault().register(this)
        arguments?.apply {
            isForResult = getBoolean("extra_data", false)
            sourceType = getString("core_order_source_type", "COMMON")
        }
        return 0
    }

    override fun initView(): Int {
        val linearLayoutManager = LinearLayoutManager(requireContext())
        recyclerView?.layoutManager = linearLayoutManager
        recyclerView?.addItemDecoration(
            DividerDecoration(colorInt(ColorRes2.ppColorDividerLine, requireContext()), 1)
        )
        headerView.value?.let { recentlyAdapter.addHeaderView(it) }
        footerView.value?.let { recentlyAdapter.addFooterView(it) }
        recyclerView?.adapter = recentlyAdapter
        recentlyAdapter.setOnItemClickListener(ListenerDispatcher(this, 7))
        recentlyAdapter.setOnItemChildClickListener(RecipientActionHandler(1, this, linearLayoutManager))

        rootView?.findViewById<SideBarView>(ViewIds.side_bar)
            ?.setOnLetterChangeListener(BeneficiarySideBarListener(this))
        searchEditText.value?.addTextChangedListener(InputTextWatcher(this, 15))
        searchEditText.value?.setOnTouchListener(MultiModeTouchListener(this, 12))

        val vm = viewModel as TransferToBankHomeViewModel? ?: return 0
        vm.recipientListData.observe(this, Observer { ResultObserver(this, 22).invoke(it) })
        CommonHelpers.observeLiveData(this, vm.memberInfoData, this, RecipientResultCallback(this, 2), BeneficiaryListCallback(this, 1), false, null, 240)
        CommonHelpers.observeLiveData(this, vm.recipientDetailData, this, RecipientResultCallback(this, 0), null, false, null, 248)
        CommonHelpers.observeLiveData(this, vm.favoriteData, this, RecipientResultCallback(this, 1), BeneficiaryListCallback(this, 1), false, null, 240)
        vm.deleteRecipientResult.observe(this, Observer { BeneficiaryDeleteCallback(this, this, 0).invoke(it) })
        vm.bankRecipientsData.observe(this, Observer { BeneficiaryDeleteCallback(this, this, 1).invoke(it) })
        return 0
    }

    override fun onResume() {
        super.onResume()
        (viewModel as TransferToBankHomeViewModel?)?.loadBeneficiaryAllList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddRecipientMessage(event: AddRecipientEvent) {
        if (event.recipientType == 2) {
            (viewModel as TransferToBankHomeViewModel?)?.loadBeneficiaryAllList()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Opens the amount input for a bank beneficiary; a null bean does nothing.
     */
    fun startAmountInput(bean: RecipientListResp.RecipientBean?) {
        if (bean == null) return
        val info = BankInfo().apply {
            mmo = if (bean.recipientType == 7) 1 else 0
            bankCode = bean.recipientBankCode
            bankName = bean.recipientBankName
            bankUrl = bean.recipientHeadImage
            relationshipPic = bean.relationshipPic
            relationshipDarkPic = bean.relationshipDarkPic
            label = bean.label
        }
        TransferToBankInputAmountActivity.startAct(
            requireContext(),
            bean.recipientAccountNumber,
            info,
            bean.recipientNickname,
            sourceType
        )
    }
}
