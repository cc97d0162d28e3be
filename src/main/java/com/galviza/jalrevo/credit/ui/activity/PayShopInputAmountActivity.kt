/*
 * Shows a page where the user types an amount to pay a shop or account identified by payeeId,
 * checks it against loaded limits, and creates a business order. processLogic subscribes handlers
 * to the view model's LiveData and then starts the requests that fill them. setupView wires the
 * amount field to an in-page digit keyboard, a three-column grid of preset amounts and an optional
 * note field. validateAmount and submitOrder read the shared fields parsedData, payeeId,
 * sourceType and balanceLimit, so those must be set before either runs.
 */
package com.galviza.jalrevo.credit.ui.activity

import app.account.presenter.ErrorMessageHandler
import app.api.calls.CreateBizOrderCall
import app.api.calls.GetMoneyConfigCall
import app.api.calls.QueryCodePlateConfigCall
import app.api.calls.QueryMemberByCodePlateCall
import app.api.calls.SearchAccountNumberLegacyCall
import app.auth.ui.ResultObserver
import app.callback2.AmountInputFilter
import app.callback2.DialogResultCallback
import app.callback2.FocusChangeListener
import app.callback2.InstalmentsLinkClickListener
import app.callback2.KeyboardTouchListener
import app.credit.callback.AmountKeyboardListener
import app.credit.callback.PayShopAmountListener
import app.credit.callback.PayShopClickListener
import app.credit.callback.PayShopInputAmountHandler
import app.form.listeners.InputTextWatcher
import app.valrebex.dialog.ImeDoneActionListener
import app.valrebex.dialog.MultiModeTouchListener
import app.resources7.ResourceIds
import app.theme.ColorRes2
import app.theme.IdRes
import app.transfer.tobank.CallbackDispatcher
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.util.StatisticsUtil
import app.view.setDebouncedClickListener
import app.view.visible
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.camera.core.impl.utils.executor.CommonHelpers
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.jalrevo.lib.ui.edit.AmountEditText
import com.galviza.jalrevo.core.base.BaseMvvmVBActivity
import com.galviza.jalrevo.core.bean.BalanceAndLimitResp
import com.galviza.jalrevo.core.bean.CreateBizOrderReq
import com.galviza.jalrevo.core.bean.req.ConfigReq
import com.galviza.jalrevo.core.bean.req.ParseInstalmentsQrcodeReq
import com.galviza.jalrevo.core.bean.rsp.ParseInstalmentsQrcodeRsp
import com.galviza.jalrevo.core.dialog.ConfirmLargeAndRecipientInfoDialog
import com.galviza.jalrevo.credit.databinding.CsActivityPayShopInputAmountBinding
import com.galviza.jalrevo.credit.ui.adapter.PayShopAmountOptionAdapter
import com.galviza.jalrevo.credit.ui.viewmodel.PayShopInputAmountViewModel
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.decoration.GridSpacingItemDecoration
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.util.ToastUtils

@Route(
    path = "/credit_score/pay_shop_input_amount",
    name = "To PP U4 金额输入页"
)
class PayShopInputAmountActivity :
    BaseMvvmVBActivity<PayShopInputAmountViewModel, CsActivityPayShopInputAmountBinding>() {

    companion object {
        const val DEFAULT_INT = 0

        /**
         * Fills the merchant header from the parsed shop data.
         */
        @JvmStatic
        fun showShopInfo(activity: PayShopInputAmountActivity) {
            // Returns without touching the views when no parsed shop data is set, so the header
            // keeps whatever the layout shows by default.
            val dataBean = activity.parsedData ?: return
            CommonUtils.loadImageWithPlaceholder(
                activity.binding?.ivRecentlyBank,
                dataBean.merchantUrl,
                DrawableIds.cv_default_merchant_avatar
            )
            activity.binding?.tvRecentlyBankName?.text = dataBean.merchantName
            dataBean.shopName?.takeIf { !TextUtils.isEmpty(it) }?.let { shopName ->
                val name = Regex("(?i)'s\\s*Shop\\s*$").replace(shopName, "")
                activity.binding?.tvTips?.visible()
                activity.binding?.tvTips?.text = name
            }
            // Type 1 formats payeeId as a merchant id and type 2 as an account number in groups of
            // three. Any other type gives an empty string, which suppresses the suffix below.
            val idText = when (dataBean.type) {
                1 -> activity.getString(
                    ResourceIds.cs_merchant_id_s,
                    CommonUtils.formatAccountNumber(activity.payeeId)
                )
                2 -> activity.getString(
                    ResourceIds.cs_account_no_s,
                    AppCommonUtils.formatGroupsOfThree(activity.payeeId)
                )
                else -> ""
            }
            // With a non-blank idText the line reads "'s Shop (idText)". With an empty idText it
            // reads just "'s Shop".
            val suffix = idText.takeIf { !it.isBlank() }?.let { " ($it)" } ?: ""
            activity.binding?.tvRecentlyShopName?.text = "'s Shop$suffix"
            // Only shops whose soNoType is 2 get the discount image, and it is loaded and made
            // clickable only in that case.
            if (dataBean.soNoType == 2) {
                activity.binding?.ivDiscount?.visible()
                CommonUtils.loadImage(activity.binding?.ivDiscount, dataBean.pictureUrl)
                activity.binding?.ivDiscount?.let {
                    setDebouncedClickListener(InstalmentsLinkClickListener(dataBean, 3), it)
                }
            }
        }
    }

    override fun isForceNoNightMode(): Boolean {
        // Defaults to true, so night mode is forced off unless the launcher passes false
        // explicitly.
        return intent.getBooleanExtra("FORCE_NO_NIGHT_MODE", true)
    }

    override fun inflateBinding(): CsActivityPayShopInputAmountBinding = CsActivityPayShopInputAmountBinding.inflate(layoutInflater)


    /**
     * Parsed shop data used for the header and for formatting the recipient in the large-amount
     * dialog.
     */
    @JvmField
    var parsedData: ParseInstalmentsQrcodeRsp.DataBean? = null

    @JvmField
    var amountOptionAdapter: PayShopAmountOptionAdapter? = null

    @JvmField
    var payeeId: String? = null

    @JvmField
    var sourceType: String? = null

    /**
     * 限额信息
     */
    @JvmField
    var balanceLimit: BalanceAndLimitResp.BalanceAndLimitData? = null


    @JvmField
    val amountList = ArrayList<Any>()

    override fun processLogic(savedInstanceState: Bundle?) {

        // The same handler class serves three streams, chosen by the last argument: 0 for
        // amountInput, 1 for limitData and 2 for submitResult.
        viewModel.amountInput?.observe(
            this,
            Observer(PayShopInputAmountHandler(this, this, 0)::invoke)
        )
        viewModel.checkResult?.observe(
            this,
            Observer(ResultObserver(this, 20)::invoke)
        )
        viewModel.limitData?.observe(
            this, Observer(
                PayShopInputAmountHandler(
                    this,
                    this,
                    1
                )::invoke
            )
        )
        viewModel.submitResult?.observe(
            this,
            Observer(PayShopInputAmountHandler(this, this, 2)::invoke)
        )
        // feeData is the LiveData that submitOrder sends the create-order request through, so this
        // subscription handles its results.
        CommonHelpers.observeLiveData(
            this,
            viewModel.feeData,
            this,
            CallbackDispatcher(this, 9),
            ErrorMessageHandler(21),
            false,
            null,
            240
        )
        // For sourceType "PAYSHOP" the payee is looked up with SearchAccountNumberLegacyCall,
        // posting into limitData. Every other source, including null, uses
        // QueryMemberByCodePlateCall, posting into submitResult. A null payeeId becomes an empty
        // string on that path.
        if (TextUtils.equals(sourceType, "PAYSHOP")) {
            val model = viewModel
            val req = ParseInstalmentsQrcodeReq("", payeeId)
            AppToolkit.runRequest(model, SearchAccountNumberLegacyCall(req, null), model.limitData, 0L, false, false, 28)
        } else {
            val model = viewModel
            AppToolkit.runRequest(model, QueryMemberByCodePlateCall(payeeId.orEmpty(), null), model.submitResult, 0L, false, false, 28)
        }
        // Config and money-config requests run on every entry regardless of source, filling
        // amountInput and checkResult respectively.
        val configReq = ConfigReq().apply { setPayeeAccountType(4) }
        val configModel = viewModel
        AppToolkit.runRequest(configModel, QueryCodePlateConfigCall(configReq, null), configModel.amountInput, 0L, false, false, 28)
        val limitModel = viewModel
        AppToolkit.runRequest(limitModel, GetMoneyConfigCall(1, null), limitModel.checkResult, 0L, false, false, 28)

    }


    override fun setupView() {
        super.setupView()
        // Injects routing extras into this activity before the views below are configured.
        ARouter.getInstance().inject(this)
        initStatusBar(ColorRes2.ppColorBackgroundLight.colorInt(this))
        val amountText = binding?.transferMoneyEt?.findViewById<AmountEditText>(IdRes.edit_amount)
        // Caps the amount text at 13 characters, including any separator.
        amountText?.filters = arrayOf(InputFilter.LengthFilter(12 + 1))
        // Keeps the system keyboard from opening on focus. Input comes from keyboardView, whose
        // digit clicks are forwarded to this field.
        amountText?.showSoftInputOnFocus = false
        binding?.transferMoneyEt?.setTextInputListener(PayShopAmountListener(this))
        binding?.rvMoneyList?.apply {
            layoutManager = GridLayoutManager(this@PayShopInputAmountActivity, 3)
            // Adds the spacing decoration only once, so calling setupView again does not stack
            // extra gaps between grid cells.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    GridSpacingItemDecoration(
                        8.getDp(), 0
                    )
                )
            }
        }
        val adapter = PayShopAmountOptionAdapter()
        amountOptionAdapter = adapter
        binding?.rvMoneyList?.adapter = adapter
        // Preset amount taps and typed text go to the same listener class, so both paths update
        // the page in one way.
        amountOptionAdapter?.setOnItemClickListener(PayShopAmountListener(this))

        val inputAmountFilter = AmountInputFilter(7)
        // Assigning filters replaces any filters set in the layout, so only this one applies to
        // the note.
        binding?.etNote?.filters = arrayOf<InputFilter>(inputAmountFilter)


        binding?.iivClear?.setOnClickListener(PayShopClickListener(this, 0))
        binding?.etNote?.hint = "What's this for? (optional)"
        binding?.etNote?.onFocusChangeListener = FocusChangeListener(this, 22)
        binding?.etNote?.addTextChangedListener(InputTextWatcher(this, 14))
        binding?.etNote?.setOnEditorActionListener(ImeDoneActionListener(this, 9))
        binding?.etNote?.setOnTouchListener(MultiModeTouchListener(this, 11))
        binding?.transferMoneyEt?.findViewById<TextView>(IdRes.tv_error)?.movementMethod =
            LinkMovementMethod.getInstance()
        binding?.tvNext?.setOnClickListener(PayShopClickListener(this, 1))
        // The keyboard's action button starts disabled.
        binding?.keyboardView?.setActionButtonEnable(false)
        binding?.keyboardView?.setDigitalKeyboardClickListener(AmountKeyboardListener(amountText, this))

        amountText?.let {
            it.setOnTouchListener(KeyboardTouchListener(this, it, 3))
        }
        StatisticsUtil.getInstance().trackClick("Transfer_Merchant_View_U4")
    }

    /**
     * Returns true only when the amount is positive, limits are loaded, it lies within [minAmount,
     * maxAmount], and it is below reminderAmount or no reminder is set. For example, with
     * minAmount 100 an input of 0.50 gives 50, which triggers the "above" toast and returns false.
     */
    fun validateAmount(): Boolean {
        val amount = binding?.transferMoneyEt?.doubleAmount ?: 0.0
        if (amount <= 0) {
            ToastUtils.showShort(getString(ResourceIds.cs_please_enter_the_amount))
            return false
        }
        // The min and max branches only show a toast and then fall to the final return false.
        if (balanceLimit != null) {
            if (getAmountInCents() < (balanceLimit?.minAmount ?: 0L)) {
                ToastUtils.showLong(getString(ResourceIds.cs_amount_must_be_above_,
                    CommonUtils.formatCurrency(balanceLimit?.minAmount ?: 0L, false)))
            } else if (getAmountInCents() > (balanceLimit?.maxAmount ?: 0L)) {
                ToastUtils.showLong(getString(ResourceIds.cs_amount_must_be_below_,
                    CommonUtils.formatCurrency(balanceLimit?.maxAmount ?: 0L, false)))
            } else if (null != balanceLimit?.reminderAmount && getAmountInCents() >= (balanceLimit?.reminderAmount
                    ?: 0L)
            ) {

                // Formats the recipient by the same type rule as the header, but falls back to the
                // raw payeeId instead of an empty string.
                val recipient = when(parsedData?.type){
                    1 -> CommonUtils.formatAccountNumber(payeeId)
                    2 -> AppCommonUtils.formatGroupsOfThree(payeeId)
                    else -> payeeId
                }
                // 确认大额交易
                ConfirmLargeAndRecipientInfoDialog(this).apply {
                    show()
                    updateUi(
                        1,
                        "Jalrevo",
                        recipient,
                        this@PayShopInputAmountActivity.binding?.tvRecentlyBankName?.text?.toString(),
                        getAmountInCents().toDouble(),
                        false
                    )
                    // The dialog's result goes to the same listener class used for amount input.
                    setResultCallback(PayShopAmountListener(this@PayShopInputAmountActivity))
                    setRecheckCallback(DialogResultCallback(this, 4))
                }
                return false
            } else {
                return true
            }
        }
        // Also reached when balanceLimit is null, so no amount validates until limit data is set.
        return false
    }


    fun getAmountInCents(): Long {
        // An absent amount field counts as 0.0, which converts to zero.
        return CommonUtils.doubleToCents(binding?.transferMoneyEt?.doubleAmount ?: 0.0)
    }
    

    fun submitOrder() {
        val amount = binding?.transferMoneyEt?.doubleAmount ?: 0.0
        // This check is repeated here because submitOrder can be called without validateAmount and
        // must still reject zero or negative amounts.
        if (amount <= 0) {
            ToastUtils.showShort(getString(ResourceIds.cs_please_enter_the_amount))
            return
        }
        // Maps the entry source to an order type. For example "SCAN" gives 7, and null or any
        // unlisted source gives 3.
        val bizType = when (sourceType) {
            "WITHDRAW" -> 2
            "PAYSHOP" -> 1
            "SCAN" -> 7
            "DEEPLINK" -> 8
            else -> 3
        }
        val paymentChannel = "u4"
        val recipient = payeeId
        // The note is trimmed, and a missing note field becomes an empty string.
        val createBizOrderReq = CreateBizOrderReq(
            paymentChannel,
            bizType,
            recipient,
            getAmountInCents(),
            binding?.etNote?.text?.toString()?.trim()?.toString() ?: ""
        )
        val model = viewModel
        val call = CreateBizOrderCall(createBizOrderReq, null)
        val liveData = model.feeData
        // Stores the request on feeData before the request starts, so its observer can read the
        // request that produced the result.
        liveData.pendingValue = createBizOrderReq
        AppToolkit.runLoadingRequest(model, call, liveData, 0L)

    }

}
