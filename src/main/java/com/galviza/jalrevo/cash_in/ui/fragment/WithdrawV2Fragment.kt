package com.galviza.jalrevo.cash_in.ui.fragment

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.calls.getMoneyConfigCall
import app.bridge.NetworkClients
import app.callback.DispatchFunction
import app.callback.SwitchingTextWatcher
import app.callbacks4.TaskDispatcher
import app.home.fetch.queryBalanceAccount
import app.network.requests.limitAmountQueryCall
import app.resources4.LayoutRes
import app.ui.click.ClickDispatcher
import app.valrebex.dialog.MultiModeTouchListener
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.cash_in.bean.response.CreateCashInOutOrderRsp
import com.galviza.jalrevo.cash_in.bean.response.WithdrawHomeEntranceBean
import com.galviza.jalrevo.cash_in.ui.adapter.WithdrawAmountAdapter
import com.galviza.jalrevo.cash_in.ui.viewmodel.WithdrawHomeViewModel
import com.galviza.jalrevo.cash_in.ui.viewmodel.WithdrawViewModel
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.BankCardInfo
import com.galviza.jalrevo.core.bean.req.QueryLimitAmountV2Req
import com.galviza.jalrevo.core.bean.rsp.LimitAmountResp
import com.galviza.jalrevo.core.dialog.NgSelectBankCardDialog
import com.galviza.jalrevo.core.ui.widget.DigitalKeyboardView
import com.galviza.jalrevo.core.viewmodel.ModelWithdrawBankaccountItem
import com.galviza.jalrevo.custom_view.StateAmountEditText
import com.galviza.jalrevo.util.ToastUtils
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import withdraw.KeyboardLayoutListener
import withdraw.WithdrawKeyboardListener
import withdraw.WithdrawResultHandler
import withdraw.WithdrawV2ViewProvider

/**
 * Withdraw to a bank account: pick one of the user's withdraw accounts, type the amount on the
 * digital keyboard (or tap a preset), and the order goes to the confirm-and-pay page.
 */
class WithdrawV2Fragment : BaseMvvmFragment<WithdrawViewModel>() {

    val mRootView: View?
        get() = rootView

    @Suppress("UNCHECKED_CAST")
    val keyboardView: Lazy<DigitalKeyboardView?> = lazy(WithdrawV2ViewProvider(this, 0) as () -> DigitalKeyboardView?)

    /** Window height with the soft input closed; 0 until the first layout pass (KeyboardLayoutListener mode 0). */
    @JvmField
    var originalHeight: Int = 0

    /** Set while the soft input has hidden the digit keyboard; cleared when it closes. */
    @JvmField
    var softInputShown: Boolean = false

    private var keyboardLayoutListener: KeyboardLayoutListener? = null

    private val homeViewModel: WithdrawHomeViewModel by lazy { WithdrawV2ViewProvider(this, 2).invoke() as WithdrawHomeViewModel }

    val cashinList: RecyclerView?
        get() = WithdrawV2ViewProvider(this, 3).invoke() as RecyclerView?

    @Suppress("UNCHECKED_CAST")
    val rightTextView: Lazy<TextView?> = lazy(WithdrawV2ViewProvider(this, 4) as () -> TextView?)

    // The stamp duty tip, shown once the amount reaches the stamp duty minimum.
    @Suppress("UNCHECKED_CAST")
    val stampDutyView: Lazy<TextView?> = lazy(WithdrawV2ViewProvider(this, 6) as () -> TextView?)

    val stampDutyTipLazy: Lazy<TextView?>
        get() = stampDutyView

    // Shown while the user has no withdraw account, and the chosen account otherwise.
    @Suppress("UNCHECKED_CAST")
    val allBillAdapter: Lazy<RelativeLayout?> = lazy(WithdrawV2ViewProvider(this, 9) as () -> RelativeLayout?)

    @Suppress("UNCHECKED_CAST")
    val dueBillAdapter: Lazy<ModelWithdrawBankaccountItem?> = lazy(WithdrawV2ViewProvider(this, 10) as () -> ModelWithdrawBankaccountItem?)

    val amountInput: StateAmountEditText?
        get() = amountEditText()

    var amount: Long = 0L
    var amountCents: Long = 0L
    var availableBalance: Long = 0L
    var amountLimit: LimitAmountResp? = null
    var entranceBean: WithdrawHomeEntranceBean? = null
    var isInputTouched: Boolean = false

    // Preset amounts of the amount grid.
    var configs: MutableList<Long>? = ArrayList()

    val mBankCardInfos: MutableList<BankCardInfo> = ArrayList()
    @JvmField
    var selectedBankCard: BankCardInfo? = null
    var lastBankAccNo: String? = null

    val accountNo: String?
        get() = selectedBankCard?.bankAccountNo

    @JvmField
    var bankCardDialog: NgSelectBankCardDialog? = null

    val selectBankCardDialog: NgSelectBankCardDialog?
        get() = bankCardDialog

    fun amountEditText(): StateAmountEditText? = WithdrawV2ViewProvider(this, 5).invoke() as StateAmountEditText?

    fun getAmountView(): TextView? = amountEditText()

    override fun getLayoutId(): Int = LayoutRes.ci_in_fragment_withdraw_v2

    override fun initView(): Int {
        amountEditText()?.addTextChangedListener(SwitchingTextWatcher(this, 16))
        amountEditText()?.setOnTouchListener(MultiModeTouchListener(this, 2))
        keyboardView.value?.setDigitalKeyboardClickListener(WithdrawKeyboardListener(this))
        keyboardView.value?.setActionButtonEnable(false)
        val layoutListener = KeyboardLayoutListener(this, 0)
        keyboardLayoutListener = layoutListener
        activity?.window?.decorView?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)

        cashinList?.layoutManager = GridLayoutManager(requireContext(), 4)
        val amountAdapter = WithdrawAmountAdapter(requireContext(), configs ?: ArrayList())
        amountAdapter.onItemClickListener = TaskDispatcher(0, this, amountAdapter)
        cashinList?.adapter = amountAdapter

        bankCardDialog = NgSelectBankCardDialog(requireContext()).apply {
            setCallBack(object : NgSelectBankCardDialog.CallBack {
                override fun onAddBankcardClick() {
                    dismiss()
                    openAddBankAccount()
                }

                override fun onChooseBankClick(bankCardInfo: BankCardInfo) {
                    dismiss()
                    selectedBankCard = bankCardInfo
                    showSelectedBankCard(bankCardInfo)
                }
            })
        }
        dueBillAdapter.value?.setOnClickListener(ClickDispatcher(this, 26))
        allBillAdapter.value?.setOnClickListener { openAddBankAccount() }

        val vm = viewModel as WithdrawViewModel? ?: return 0
        vm.historyData.observe(this, Observer { WithdrawResultHandler(this, 0).invoke(it!!) })
        vm.bankAccountData.observe(this, Observer { WithdrawResultHandler(this, 1).invoke(it!!) })
        vm.successEvent.observe(this, Observer { WithdrawResultHandler(this, 2).invoke(it!!) })
        vm.balanceData.observe(this, Observer { WithdrawResultHandler(this, 3).invoke(it!!) })
        vm.limitData.observe(this, Observer { WithdrawResultHandler(this, 4).invoke(it!!) })
        vm.createOrderResult.observe(this, Observer { onOrderCreated(it) })
        homeViewModel.entranceData.observe(this, Observer { entrance ->
            if (entrance != null) DispatchFunction(this, 19).invoke(entrance)
        })
        return 0
    }

    override fun initData() {
        val vm = viewModel as WithdrawViewModel? ?: return
        request(vm, vm.historyData) { getMoneyConfigCall() }
        request(vm, vm.balanceData) { queryBalanceAccount() }
        request(vm, vm.limitData) {
            limitAmountQueryCall(QueryLimitAmountV2Req().apply {
                transType = QueryLimitAmountV2Req.TRANS_TYPE_WITHDRAW
            })
        }
    }

    override fun onResume() {
        super.onResume()
        (viewModel as WithdrawViewModel?)?.queryWithdrawBankAccount()
    }

    override fun onDestroyView() {
        keyboardLayoutListener?.let {
            activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
        keyboardLayoutListener = null
        super.onDestroyView()
    }

    /**
     * Runs one call off the main thread and posts its states to liveData.
     */
    private fun request(vm: WithdrawViewModel, liveData: SingleLiveData<Any?>, call: suspend () -> Any?) {
        vm.viewModelScope.launch {
            liveData.value = LoadingState
            try {
                liveData.value = SuccessResult(withContext(Dispatchers.IO) { call() })
            } catch (e: Exception) {
                liveData.value = ErrorResult(CommonUtils.getErrorMessage(e))
            }
        }
    }

    fun showSelectedBankCard(card: BankCardInfo) {
        val item = dueBillAdapter.value ?: return
        app.util.CommonUtils.loadImage(item.iconImage, card.bankUrl)
        item.line1Text.text = card.bankName
        item.line2Text.text = card.bankAccountNo
        item.authNameText.text = card.userName
    }

    private fun openAddBankAccount() {
        ARouter.getInstance().build("/coreImpl/bind_new_bank_account").navigation(requireActivity())
    }

    private fun onOrderCreated(state: Any?) {
        when (state) {
            is LoadingState -> showLoadingDialog(true)
            is SuccessResult<*> -> {
                showLoadingDialog(false)
                val result = state.data as CreateCashInOutOrderRsp?
                if (result != null && result.isSuccess) {
                    ARouter.getInstance().build("/cashout/confirm_withdrw_order")
                        .withParcelable("KEY_BANK_CARD", selectedBankCard)
                        .withString("orderNo", result.data?.orderNo)
                        .withLong("extra_amount", amount)
                        .navigation(requireActivity())
                } else {
                    ToastUtils.showLong(result?.respMsg)
                }
            }
            is ErrorResult -> {
                showLoadingDialog(false)
                ToastUtils.showLong(state.error)
            }
        }
    }
}
