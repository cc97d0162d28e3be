package com.galviza.jalrevo.teller.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.camera.core.impl.utils.executor.CommonHelpers
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.callbacks.ClickDispatcher
import app.teller.JambHomeCallbackHandler
import app.teller.JambHomeClickListener
import app.teller.JambHomePaymentHandler
import app.util.CommonUtils
import com.galviza.adsdk.widgets.banner.BannerAdView
import com.galviza.jalrevo.core.base.BaseMvvmVBActivity
import com.galviza.jalrevo.custom_view.ModelItemSelection
import com.galviza.jalrevo.custom_view.input.ModelNumberInputLayout
import com.galviza.jalrevo.teller.R
import com.galviza.jalrevo.teller.bean.PaymentItemBean
import com.galviza.jalrevo.teller.databinding.QtActivityJambHomeBinding
import com.galviza.jalrevo.teller.ui.dialog.PickPaymentItemDialog
import com.galviza.jalrevo.teller.viewmodel.BillPaymentHomeNGViewModel
import com.jalrevo.lib.ui.edit.PpAmountEditText
import com.jalrevo.lib.ui.titlebar.PpTitleBar

/**
 * JAMB e-PIN payments: pick the JAMB item, give the phone number and profile code, and pay the
 * amount. extra_type is the bill category.
 */
class JambHomeActivity : BaseMvvmVBActivity<BillPaymentHomeNGViewModel, QtActivityJambHomeBinding>(),
    PickPaymentItemDialog.CallBack {

    companion object {
        const val DEFAULT_MODE = 0
        const val JAMB_CATEGORY_ID = "23"
    }

    /**
     * Picks a phone number from the address book.
     */
    class PickPhoneContact : ActivityResultContract<Unit, Uri?>() {
        override fun createIntent(context: Context, input: Unit): Intent =
            Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
            if (resultCode == Activity.RESULT_OK) intent?.data else null
    }

    @JvmField var categoryId: String = JAMB_CATEGORY_ID

    val mPaymentItemLists = ArrayList<PaymentItemBean>()
    val paymentItems: List<PaymentItemBean>
        get() = mPaymentItemLists

    @JvmField var paymentItem: PaymentItemBean? = null

    // An item id from the last order, chosen once the item list arrives.
    var mPaymentItemId: String? = null

    // Limits of this category, in cents; until they arrive any positive amount passes.
    var mMinAmount: Long = 0L
    var mMaxAmount: Long = Long.MAX_VALUE
    val minAmount: Long
        get() = mMinAmount
    val maxAmount: Long
        get() = mMaxAmount

    @JvmField val resultLauncher: ActivityResultLauncher<Unit> =
        registerForActivityResult(PickPhoneContact()) { uri -> if (uri != null) fillPhoneFromContact(uri) }

    override fun inflateBinding(): QtActivityJambHomeBinding {
        val root = layoutInflater.inflate(R.layout.qt_activity_jamb_home, null, false) as LinearLayout
        return QtActivityJambHomeBinding(
            root,
            root.findViewById<BannerAdView>(R.id.banner_ad),
            root.findViewById<ConstraintLayout>(R.id.contentLayout),
            root.findViewById<PpAmountEditText>(R.id.amount_input),
            root.findViewById<ModelItemSelection>(R.id.item_selection),
            root.findViewById<ModelNumberInputLayout>(R.id.number_input),
            root.findViewById<ModelNumberInputLayout>(R.id.second_number_input),
            root.findViewById<TextView>(R.id.subtitle_text),
            root.findViewById<TextView>(R.id.hint_text),
            root.findViewById<PpTitleBar>(R.id.titleBar),
            root.findViewById<TextView>(R.id.footer_text)
        )
    }

    override fun setupView() {
        super.setupView()
        categoryId = intent.getStringExtra("extra_type") ?: JAMB_CATEGORY_ID
        val binding = binding ?: return
        binding.titleBar.setBackButtonClickListener(JambHomeClickListener(this, 2))
        binding.titleBar.setRightTextViewClickListener(JambHomeClickListener(this, 5))
        binding.itemSelection.setOnClickListener(JambHomeClickListener(this, 4))
        binding.numberInput.contactIv.setOnClickListener(JambHomeClickListener(this, 0))
        binding.footerText.setOnClickListener(JambHomeClickListener(this, 1))
        binding.amountInput.setTextInputListener(ClickDispatcher(this, 6))
        binding.numberInput.setOnNumberInputListener { updateButtonState() }
        binding.secondNumberInput.setOnNumberInputListener { updateButtonState() }
        updateButtonState()
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        viewModel.transactionLimitResult.observe(this, Observer { JambHomeCallbackHandler(this, 0).invoke(it) })
        viewModel.lastBillerResult.observe(this, Observer { JambHomeCallbackHandler(this, 1).invoke(it) })
        viewModel.transactionLinkResult.observe(this, Observer { JambHomeCallbackHandler(this, 2).invoke(it) })
        CommonHelpers.observeLiveData(this, viewModel.paymentItemListResult, this, JambHomePaymentHandler(this, 0), null, false, null, 248)
        CommonHelpers.observeLiveData(this, viewModel.createOrderResult, this, JambHomePaymentHandler(this, 1), null, false, null, 248)

        viewModel.queryLastBillerByCategoryId(categoryId)
        viewModel.queryTransactionLimitAmountByCategoryId(categoryId)
        viewModel.queryPaymentItemList(categoryId, null, false, false)
    }

    private fun fillPhoneFromContact(uri: Uri) {
        contentResolver.query(
            uri, arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER), null, null, null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                binding?.numberInput?.number = cursor.getString(0).orEmpty().replace(" ", "")
                updateButtonState()
            }
        }
    }

    /**
     * Fills the page from the last order: its item once the items are known, its profile code
     * and amount at once.
     */
    fun fillLastBillerData(amount: Long?, paymentItemId: String?, customerId: String?) {
        mPaymentItemId = paymentItemId
        if (!customerId.isNullOrEmpty()) binding?.secondNumberInput?.number = customerId
        if (amount != null && amount > 0) binding?.amountInput?.setAmount(CommonUtils.formatAmount(amount))
        if (paymentItemId != null) autoSelectPaymentType(paymentItemId)
        updateButtonState()
    }

    /**
     * Selects the loaded item with this id; false when it is not in the list.
     */
    fun autoSelectPaymentType(paymentItemId: String): Boolean {
        val item = mPaymentItemLists.firstOrNull { it.paymentItemId == paymentItemId } ?: return false
        onPaymentItemClick(item)
        return true
    }

    override fun onPaymentItemClick(data: PaymentItemBean?) {
        paymentItem = data ?: return
        mPaymentItemId = null
        binding?.itemSelection?.setItemValue(data.paymentItemName)
        binding?.hintText?.text = data.promptText
        // A fixed-price item fills in its amount.
        if (data.isAmountFixed == 1 && data.amount > 0) {
            binding?.amountInput?.setAmount(CommonUtils.formatAmount(data.amount))
        }
        updateButtonState()
    }

    fun showPaymentItemDialog() {
        val dialog = PickPaymentItemDialog(this)
        dialog.setCallBack(this)
        dialog.bFavorite = false
        dialog.show()
        dialog.setPaymentItems(mPaymentItemLists)
    }

    /**
     * Shown when the list was asked for by a tap on the item picker.
     */
    fun showTipDialog() {
        showPaymentItemDialog()
    }

    fun onAmountChanged() {
        updateButtonState()
    }

    /**
     * Pay is enabled once an item, both numbers and an amount are given.
     */
    fun updateButtonState() {
        val binding = binding ?: return
        binding.footerText.isEnabled = paymentItem != null &&
            binding.numberInput.number.isNotEmpty() &&
            binding.secondNumberInput.number.isNotEmpty() &&
            binding.amountInput.doubleAmount > 0
    }
}
