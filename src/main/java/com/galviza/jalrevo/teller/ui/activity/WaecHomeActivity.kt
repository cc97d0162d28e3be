package com.galviza.jalrevo.teller.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.callbacks.ClickDispatcher
import app.teller.WaecClickListener
import app.teller.WaecHomeResultHandler
import app.teller.WaecResponseHandler
import app.teller.WaecResultHandler
import androidx.camera.core.impl.utils.executor.CommonHelpers
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.custom_view.ModelItemSelection
import com.galviza.jalrevo.custom_view.input.ModelNumberInputLayout
import com.galviza.jalrevo.teller.R
import com.galviza.jalrevo.teller.bean.PaymentItemBean
import com.galviza.jalrevo.teller.bean.WAECOperatorBean
import com.galviza.jalrevo.teller.ui.dialog.PickMobileNetWorkDialog
import com.galviza.jalrevo.teller.ui.dialog.PickPaymentItemDialog
import com.galviza.jalrevo.teller.viewmodel.BillPaymentHomeNGViewModel
import com.galviza.jalrevo.util.ToastUtils
import com.jalrevo.lib.ui.edit.PpAmountEditText
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import teller.api.TellerApiHolder

/**
 * WAEC scratch card and result checker payments: pick the WAEC item and the mobile network, type
 * the user id and the amount, and the order goes to the cashier. extra_type is the bill category.
 */
class WaecHomeActivity : BaseMvvmActivity<BillPaymentHomeNGViewModel>(), PickPaymentItemDialog.CallBack {

    companion object {
        const val WAEC_CATEGORY_ID = "22"
    }

    @JvmField var categoryId: String = WAEC_CATEGORY_ID

    /**
     * The category whose payment items go with the networks.
     */
    val networkCategoryId: String
        get() = categoryId

    val allBillList = ArrayList<PaymentItemBean>()
    var selectedPaymentItem: PaymentItemBean? = null

    // An item id from the last order, chosen once the item list arrives.
    var pendingItemId: String? = null

    // Limits of this category, in cents; until they arrive any positive amount passes.
    var minAmount: Long = 0L
    var maxAmount: Long = Long.MAX_VALUE

    var networkList: List<WAECOperatorBean> = emptyList()
    var selectedNetwork: WAECOperatorBean? = null

    val networkDialog: PickMobileNetWorkDialog by lazy {
        PickMobileNetWorkDialog(this).apply {
            mCallBack = object : PickMobileNetWorkDialog.CallBack21 {
                override fun onNetworkItemClick(data: WAECOperatorBean?) {
                    selectedNetwork = data
                    networkSelection.setItemValue(data?.name)
                    onAmountChanged()
                }
            }
        }
    }

    private val titleBar: PpTitleBar by lazy { findViewById(R.id.titleBar) }
    private val itemSelection: ModelItemSelection by lazy { findViewById(R.id.itemSelection) }
    private val networkSelection: ModelItemSelection by lazy { findViewById(R.id.networkSelection) }
    private val numberInput: ModelNumberInputLayout by lazy { findViewById(R.id.numberInput) }
    @get:JvmName("getAmountInputProperty") private val amountInput: PpAmountEditText by lazy { findViewById(R.id.amountInput) }
    private val submitButton: TextView by lazy { findViewById(R.id.tv_submit) }

    fun getAmountInput(): PpAmountEditText = amountInput

    fun getCustomerInfo(): ModelNumberInputLayout? = numberInput

    override fun getLayoutId(): Int = R.layout.qt_activity_waec_home

    override fun setupView() {
        super.setupView()
        categoryId = intent.getStringExtra("extra_type") ?: WAEC_CATEGORY_ID
        titleBar.setBackButtonClickListener(WaecClickListener(this, 4))
        titleBar.setRightTextViewClickListener(WaecClickListener(this, 0))
        itemSelection.setOnClickListener(WaecClickListener(this, 1))
        networkSelection.setOnClickListener(WaecClickListener(this, 2))
        submitButton.setOnClickListener(WaecClickListener(this, 3))
        amountInput.setTextInputListener(ClickDispatcher(this, 7))
        submitButton.isEnabled = false
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        viewModel.transactionLimitResult.observe(this, Observer { WaecHomeResultHandler(this, 0).invoke(it) })
        viewModel.lastBillerResult.observe(this, Observer { WaecHomeResultHandler(this, 1).invoke(it) })
        viewModel.transactionLinkResult.observe(this, Observer { WaecHomeResultHandler(this, 2).invoke(it) })
        CommonHelpers.observeLiveData(this, viewModel.createOrderResult, this, WaecResultHandler(this, 0), null, false, null, 248)
        CommonHelpers.observeLiveData(this, viewModel.paymentItemListResult, this, WaecResultHandler(this, 1), null, false, null, 248)

        viewModel.queryTransactionLimitAmountByCategoryId(categoryId)
        viewModel.queryLastBillerByCategoryId(categoryId)
        fetchNetworks(false)
    }

    override fun initData() {
    }

    /**
     * Loads the WAEC networks; with showDialog the picker opens on them, otherwise the payment
     * items are loaded next.
     */
    fun fetchNetworks(showDialog: Boolean) {
        lifecycleScope.launch {
            try {
                val resp = withContext(Dispatchers.IO) { TellerApiHolder.service.queryWAECOperator() }
                if (resp != null && resp.isSuccess) {
                    WaecResponseHandler(this@WaecHomeActivity, showDialog, 0).invoke(resp)
                } else {
                    ToastUtils.showLong(resp?.respMsg)
                }
            } catch (e: Exception) {
                ToastUtils.showLong(e.message)
            }
        }
    }

    fun queryWaecNetworks(categoryId: String?) {
        viewModel.queryPaymentItemList(categoryId, null, false, false)
    }

    /**
     * Fills the page from the last order: its item once the items are known, its user id and
     * amount at once.
     */
    fun applyLastBiller(billerId: String?, amount: Long?, paymentItemId: String?, customerId: String?) {
        pendingItemId = paymentItemId
        if (!customerId.isNullOrEmpty()) numberInput.number = customerId
        if (amount != null && amount > 0) amountInput.setAmount(app.util.CommonUtils.formatAmount(amount))
        if (paymentItemId != null) selectPaymentItem(paymentItemId)
    }

    /**
     * Selects the loaded item with this id; false when it is not in the list.
     */
    fun selectPaymentItem(paymentItemId: String): Boolean {
        val item = allBillList.firstOrNull { it.paymentItemId == paymentItemId } ?: return false
        onPaymentItemClick(item)
        return true
    }

    override fun onPaymentItemClick(data: PaymentItemBean?) {
        selectedPaymentItem = data ?: return
        pendingItemId = null
        itemSelection.setItemValue(data.paymentItemName)
        // A fixed-price item fills in its amount.
        if (data.isAmountFixed == 1 && data.amount > 0) {
            amountInput.setAmount(app.util.CommonUtils.formatAmount(data.amount))
        }
        onAmountChanged()
    }

    /**
     * Submit is enabled once an item, a network and an amount are given.
     */
    fun onAmountChanged() {
        submitButton.isEnabled = selectedPaymentItem != null && selectedNetwork != null &&
            amountInput.doubleAmount > 0
    }
}
