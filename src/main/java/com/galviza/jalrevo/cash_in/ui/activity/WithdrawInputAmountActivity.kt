/*
 * Screen where the user enters an amount to pay the payee identified by snNo, using a custom
 * digital keyboard, a grid of preset amounts and an optional note. processLogic attaches observers
 * to the view model's LiveData and then starts the payee lookup, the code-plate config query and
 * the money config query. Each response goes to its own handler object, built from this activity
 * and an integer. The fields parsedQrcodeData and balanceAndLimit are shared state:
 * validateAmount, submitBizOrder and showMerchantInfo all read them. validateAmount checks the
 * amount against limits, and submitBizOrder sends the order through the view model's loadingState.
 */
package com.galviza.jalrevo.cash_in.ui.activity

import app.callback.CallbackDispatcher
import app.callback.ResultCallback2
import app.callback.SwitchingTextWatcher
import app.callback.UiResultHandler
import app.callback2.AmountInputFilter
import app.callback2.AmountKeyboardListener
import app.callback2.DialogResultCallback
import app.callback2.FocusChangeListener
import app.callback2.InputAmountListener
import app.callback2.InstalmentsLinkClickListener
import app.callback2.KeyboardTouchListener
import app.callback2.WithdrawAmountClickListener
import app.callback2.WithdrawAmountResultHandler
import app.valrebex.dialog.ImeDoneActionListener
import app.valrebex.dialog.MultiModeTouchListener
import app.network.requests.AccountNumberSearch
import app.network.requests.CodePlateConfigQuery
import app.network.requests.CreateBizOrderCall
import app.network.requests.MemberByCodePlateQuery
import app.network.requests.MoneyConfigQuery
import app.resources4.LayoutRes
import app.resources4.StringRes2
import app.resources4.ViewIdRes
import app.theme.ColorRes2
import app.theme.IdRes
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.util.StatisticsUtil
import app.view.visible
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.camera.core.impl.utils.executor.CommonHelpers
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.CoroutineLauncher
import com.mikepenz.iconics.view.IconicsImageView
import com.jalrevo.lib.ui.edit.AmountEditText
import com.jalrevo.lib.ui.edit.PpAmountEditText
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.cash_in.databinding.CiActivityInputAmountBinding
import com.galviza.jalrevo.cash_in.ui.adapter.WithdrawAmountOptionAdapter
import com.galviza.jalrevo.cash_in.ui.viewmodel.WithdrawInputAmountViewModel
import com.galviza.jalrevo.core.base.BaseMvvmVBActivity
import com.galviza.jalrevo.core.bean.BalanceAndLimitResp
import com.galviza.jalrevo.core.bean.CreateBizOrderReq
import com.galviza.jalrevo.core.bean.req.ConfigReq
import com.galviza.jalrevo.core.bean.req.ParseInstalmentsQrcodeReq
import com.galviza.jalrevo.core.bean.rsp.ParseInstalmentsQrcodeRsp
import com.galviza.jalrevo.core.dialog.ConfirmLargeAndRecipientInfoDialog
import com.galviza.jalrevo.core.ui.widget.DigitalKeyboardView
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.decoration.GridSpacingItemDecoration
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.util.ToastUtils

@Route(
    name = "To PP U3 金额输入页",
    path = "/cash_in_out/withdraw_input_amount",
)
class WithdrawInputAmountActivity :
    BaseMvvmVBActivity<WithdrawInputAmountViewModel, CiActivityInputAmountBinding>() {
    /**
     * Filled from the "sn_no" extra only when ARouter.inject runs in setupView. It is the payee
     * identifier used in every lookup and in the order, and the non-PAYSHOP lookup dereferences it
     * with !!, so a null value throws there.
     */
    @JvmField
    @Autowired(name = "sn_no")
    var snNo: String? = null

    /**
     * Chooses which payee lookup processLogic starts, and submitBizOrder maps it to a numeric
     * order source.
     */
    @JvmField
    @Autowired(name = "core_order_source_type")
    var orderSourceType: String? = null

    val amountList = ArrayList<Long>()
    /**
     * Its type field picks how snNo is formatted: 1 as an account number, 2 in groups of three,
     * anything else unformatted.
     */
    var parsedQrcodeData: ParseInstalmentsQrcodeRsp.DataBean? = null
    var amountOptionAdapter: WithdrawAmountOptionAdapter? = null
    /**
     * Holds the minAmount, maxAmount and reminderAmount limits. validateAmount compares them
     * against getAmountCents, so they are in cents, and while this is null validateAmount fails
     * silently.
     */
    var balanceAndLimit: BalanceAndLimitResp.BalanceAndLimitData? = null

    /**
     * Inflates with no parent and looks each required view up in a fixed order. missingId always
     * holds the ID currently being looked up, so when a lookup returns null the exception names
     * exactly that view. Several containers are only checked for presence and are not passed to
     * the binding.
     */
    override fun inflateBinding(): CiActivityInputAmountBinding {
        val root = layoutInflater.inflate(LayoutRes.ci_activity_input_amount, null, false)
        // 记录当前查找的控件 id，缺失时用于报错
        var missingId = ViewIdRes.balance_tv
        // return@run leaves only this lambda, which falls through to the exception, while the
        // return at the end exits inflateBinding with the finished binding.
        run {
            val balanceTv = ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@run
            missingId = ViewIdRes.cl_input
            ViewBindings.findChildViewById<ConstraintLayout>(root, missingId) ?: return@run
            missingId = ViewIdRes.clNote
            ViewBindings.findChildViewById<ConstraintLayout>(root, missingId) ?: return@run
            missingId = ViewIdRes.clUserInfo
            ViewBindings.findChildViewById<ConstraintLayout>(root, missingId) ?: return@run
            missingId = ViewIdRes.etAmount
            val etAmount = ViewBindings.findChildViewById<PpAmountEditText>(root, missingId) ?: return@run
            missingId = ViewIdRes.et_note
            val etNote = ViewBindings.findChildViewById<EditText>(root, missingId) ?: return@run
            missingId = ViewIdRes.iiv_clear
            val iivClear = ViewBindings.findChildViewById<IconicsImageView>(root, missingId) ?: return@run
            missingId = ViewIdRes.iv_discount
            val ivDiscount = ViewBindings.findChildViewById<ImageView>(root, missingId) ?: return@run
            missingId = ViewIdRes.ivRecentlyBank
            val ivRecentlyBank = ViewBindings.findChildViewById<ImageView>(root, missingId) ?: return@run
            missingId = ViewIdRes.ivTag
            val ivTag = ViewBindings.findChildViewById<ImageView>(root, missingId) ?: return@run
            missingId = ViewIdRes.keyboard_view
            val keyboardView = ViewBindings.findChildViewById<DigitalKeyboardView>(root, missingId) ?: return@run
            missingId = ViewIdRes.rvMoneyList
            val rvMoneyList = ViewBindings.findChildViewById<RecyclerView>(root, missingId) ?: return@run
            missingId = ViewIdRes.titleBar
            ViewBindings.findChildViewById<PpTitleBar>(root, missingId) ?: return@run
            missingId = ViewIdRes.tvAmountTitle
            val tvAmountTitle = ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@run
            missingId = ViewIdRes.tv_next
            val tvNext = ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@run
            missingId = ViewIdRes.tvNoteTitle
            val tvNoteTitle = ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@run
            missingId = ViewIdRes.tvReceiptName
            val tvReceiptName = ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@run
            missingId = ViewIdRes.tvRecentlyBankName
            val tvRecentlyBankName = ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@run
            missingId = ViewIdRes.tvRecentlyShopName
            val tvRecentlyShopName = ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@run
            missingId = ViewIdRes.tvTips
            val tvTips = ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@run
            missingId = ViewIdRes.viewContainer
            ViewBindings.findChildViewById<ConstraintLayout>(root, missingId) ?: return@run
            return CiActivityInputAmountBinding(
                root as RelativeLayout,
                balanceTv, etAmount, etNote, iivClear, ivDiscount, ivRecentlyBank,
                ivTag, keyboardView, rvMoneyList, tvAmountTitle, tvNext,
                tvNoteTitle, tvReceiptName, tvRecentlyBankName, tvRecentlyShopName, tvTips
            )
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The observers are registered before any request is launched. amountResult, errorMessage and
     * successEvent share one handler class, told apart by the integers 0, 1 and 2.
     */
    override fun processLogic(savedInstanceState: Bundle?) {
        viewModel.amountResult?.observe(
            this,
            Observer(
                WithdrawAmountResultHandler(
                    this, this, 0
                )
            )
        )

        viewModel.errorMessage?.observe(
            this,
            Observer(WithdrawAmountResultHandler(this, this, 1))
        )

        viewModel.successEvent?.observe(
            this,
            Observer(WithdrawAmountResultHandler(this, this, 2))
        )

        // loadingState is also the LiveData that submitBizOrder hands to the order call, so this
        // registration covers the order result as well.
        CommonHelpers.observeLiveData(
            this,
            viewModel.loadingState,
            this,
            CallbackDispatcher(this, 6),
            UiResultHandler(19),
            false,
            null,
            240
        )

        viewModel.balanceData?.observe(
            this,
            Observer<Any?>(ResultCallback2(this, 12)::invoke)
        )

        // TextUtils.equals accepts null, so a missing orderSourceType takes the else branch. For
        // PAYSHOP the lookup is built from an empty first argument plus snNo, and its result is
        // delivered on errorMessage instead of successEvent.
        if (TextUtils.equals(orderSourceType, "PAYSHOP")) {
            val model = viewModel
            val req = ParseInstalmentsQrcodeReq("", snNo)
            CoroutineLauncher.launchRequest(
                model, { AccountNumberSearch(req) }, model.errorMessage, 0L, false, false, 28
            )
        } else {
            val model = viewModel
            CoroutineLauncher.launchRequest(
                model, { MemberByCodePlateQuery(snNo!!) }, model.successEvent, 0L, false, false, 28
            )
        }

        val model = viewModel
        // The config request sets payeeAccountType to 4, and its response arrives on amountResult.
        // All four launches pass the same trailing arguments.
        val configReq = ConfigReq().apply {
            payeeAccountType = 4
        }
        CoroutineLauncher.launchRequest(
            model, { CodePlateConfigQuery(configReq) }, model.amountResult, 0L, false, false, 28
        )

        val balanceModel = viewModel
        // The response lands on balanceData, which is observed by ResultCallback2 with tag 12.
        CoroutineLauncher.launchRequest(
            balanceModel, { MoneyConfigQuery() }, balanceModel.balanceData, 0L, false, false, 28
        )
    }


    /**
     * Runs the checks in order and returns false at the first one that fails. Example: with
     * minAmount 1000 and an input of 5.00, getAmountCents gives 500, which is below 1000, so a
     * toast shows the formatted minimum. A null maxAmount counts as 0, so every positive amount is
     * then rejected.
     */
    fun validateAmount(): Boolean {
        if ((binding?.amountEditText?.getDoubleAmount() ?: 0.0) <= 0.0) {
            ToastUtils.showShort(getString(StringRes2.ci_please_enter_the_amount))
            return false
        }
        // Without loaded limits this returns false and shows no toast.
        val balanceAndLimit = this.balanceAndLimit ?: return false
        if (getAmountCents() < (balanceAndLimit?.minAmount ?: 0L)) {
            ToastUtils.showLong(getString(StringRes2.ci_amount_must_be_above_, CommonUtils.formatCurrency(balanceAndLimit?.minAmount
                    ?: 0L, false)))
            return false
        }
        if (getAmountCents() > (balanceAndLimit?.maxAmount ?: 0L)) {
            ToastUtils.showLong(getString(StringRes2.ci_amount_must_be_below_, CommonUtils.formatCurrency(balanceAndLimit?.maxAmount
                    ?: 0L, false)))
            return false
        }
        // An amount at or above reminderAmount does not pass. Instead a confirmation dialog opens
        // and false is returned, so what happens next depends on the dialog's callbacks.
        if (balanceAndLimit?.reminderAmount != null && getAmountCents() >= (balanceAndLimit?.reminderAmount
                ?: 0L)
        ) {
            val shopNumber = when (parsedQrcodeData?.type) {
                1 -> {
                    CommonUtils.formatAccountNumber(snNo)
                }

                2 -> {
                    AppCommonUtils.formatGroupsOfThree(snNo)
                }

                else -> {
                    snNo
                }
            }
            val mDialog = ConfirmLargeAndRecipientInfoDialog(this)
            mDialog.show()
            // The amount is passed in cents converted to Double, and the recipient name is read
            // from tipText, which showMerchantInfo fills.
            mDialog.updateUi(1, "Acme Wallet", shopNumber, binding?.tipText?.text?.toString(), getAmountCents().toDouble(), false)
            mDialog.setResultCallback(InputAmountListener(this))
            // The recheck callback is given the dialog itself.
            mDialog.setRecheckCallback(DialogResultCallback(mDialog, 0))
            return false
        }
        return true
    }

    /**
     * 将数量从 Double 转成cents
     */
    fun getAmountCents(): Long {
        // With no binding or no amount the input counts as 0.0, so the result comes from
        // CommonUtils.doubleToCents(0.0).
        val amountDouble = binding?.amountEditText?.getDoubleAmount() ?: 0.0
        return CommonUtils.doubleToCents(amountDouble)
    }

    override fun setupView() {
        super.setupView()
        // snNo and orderSourceType stay null until this inject call.
        ARouter.getInstance().inject(this)

        initStatusBar(ColorRes2.ppColorBackgroundDark.colorInt(this))
        val amountEdit = binding?.amountEditText
            ?.findViewById<AmountEditText>(IdRes.edit_amount)
        // The amount field accepts at most 13 characters, separators included.
        amountEdit?.filters = arrayOf(
            InputFilter.LengthFilter(13)
        )
        // 禁用系统软键盘
        amountEdit?.showSoftInputOnFocus = false
        // Amount text changes are routed to InputAmountListener, the same listener class used for
        // the preset grid and the large-amount dialog.
        binding?.amountEditText?.setTextInputListener(InputAmountListener(this))
        // 初始化 RecyclerView 和 Adapter
        binding?.recyclerView?.apply {
            layoutManager = GridLayoutManager(this@WithdrawInputAmountActivity, 3)
            // Adding the 8dp spacing only when the list has no decoration keeps spacing from
            // stacking if setupView runs again.
            if (itemDecorationCount == 0) {
                addItemDecoration(GridSpacingItemDecoration(8.getDp(), 0))
            }
        }

        amountOptionAdapter = WithdrawAmountOptionAdapter()
        binding?.recyclerView?.adapter = amountOptionAdapter
        amountOptionAdapter?.setOnItemClickListener(InputAmountListener(this))
        // The note field gets a single AmountInputFilter(0) in place of any filters it already
        // had.
        val filter = AmountInputFilter(0)
        binding?.inputEditText?.filters = arrayOf(filter)
        binding?.iconImage?.setOnClickListener(WithdrawAmountClickListener(this, 0))
        binding?.inputEditText?.hint = "What's this for? (optional)"
        binding?.inputEditText?.onFocusChangeListener = FocusChangeListener(this, 0)

        // The note field has its own focus, text, IME-action and touch listeners, built from
        // shared listener classes with a mode integer.
        binding?.inputEditText?.addTextChangedListener(SwitchingTextWatcher(this, 4))

        binding?.inputEditText?.setOnEditorActionListener(ImeDoneActionListener(this, 1))

        binding?.inputEditText?.setOnTouchListener(MultiModeTouchListener(this, 1))
        binding?.feeText?.setOnClickListener(WithdrawAmountClickListener(this, 1))

        // The keyboard's action button starts disabled, and key presses are forwarded to
        // amountEdit through AmountKeyboardListener.
        binding?.also {
            //设置自定义键盘按钮事件
            it.keyboardView.apply {
                setActionButtonEnable(false)
            }
            //自定义键盘监听
            it.keyboardView.setDigitalKeyboardClickListener(
                AmountKeyboardListener(
                    amountEdit,
                    this
                )
            )
        }
        // Because the system keyboard is disabled for this field, touches on it are handled by
        // KeyboardTouchListener.
        amountEdit?.setOnTouchListener(KeyboardTouchListener(this, amountEdit, 0))

        // Records a view event under a fixed key whenever the screen is set up.
        StatisticsUtil.getInstance().trackClick("Transfer_Merchant_View_U3")
    }

    /**
     * 创建下单请求
     */
    fun submitBizOrder(){
        if ((binding?.amountEditText?.getDoubleAmount() ?: 0.0) <= 0.0) {
            ToastUtils.showShort(getString(StringRes2.ci_please_enter_the_amount))
            return
        }
        // Example: "SCAN" maps to 7, while null or any unlisted value maps to 3.
        val orderSource = when (orderSourceType) {
            "PAYSHOP" -> 1
            "WITHDRAW" -> 2
            "SCAN" -> 7
            "DEEPLINK" -> 8
            else -> 3
        }
        // The note is trimmed and becomes an empty string when there is no text.
        val request = CreateBizOrderReq(
            "u3",
            orderSource,
            snNo,
            getAmountCents(),
             binding?.inputEditText?.text?.toString()?.trim()?:""
        )
        val model = viewModel
        val loadingState = model.loadingState
        // The request is stored on loadingState before the call starts, so it is available
        // alongside the result.
        loadingState.pendingValue = request
        CoroutineLauncher.launchPlainRequest(model, { CreateBizOrderCall(request) }, loadingState, 0L)
    }

    companion object {
        /**
         * 展示解析出的商户信息
         */
        @JvmStatic
        fun showMerchantInfo(activity: WithdrawInputAmountActivity) {
            val data = activity.parsedQrcodeData ?: return
            CommonUtils.loadAvatar(
                activity.binding?.closeImage,
                data.merchantUrl,
                DrawableIds.cv_default_merchant_avatar
            )
            activity.binding?.tipText?.text = data.merchantName
            var suffix = ""
            // An empty shopName is treated like null, which leaves errorText as it was.
            val shopName = data.shopName?.takeIf { !TextUtils.isEmpty(it) }
            if (shopName != null) {
                // 去掉店铺名末尾的 "'s Shop"
                val displayName = Regex("(?i)'s\\s*Shop\\s*$").replace(shopName, "")
                activity.binding?.errorText?.visible()
                activity.binding?.errorText?.text = displayName
            }
            val accountMark = data.accountMark?.takeIf { !TextUtils.isEmpty(it) }
            if (accountMark != null) {
                CommonUtils.loadImage(activity.binding?.clearImage, accountMark)
            }
            // Only types 1 and 2 produce an ID label, and a blank label adds no suffix, so the
            // subtitle is then just "'s Shop". Example: type 1 gives "'s Shop (" plus the
            // formatted merchant ID plus ")".
            val idText = when (data.type) {
                1 -> activity.getString(StringRes2.ci_merchant_id_s, CommonUtils.formatAccountNumber(activity.snNo))
                2 -> activity.getString(StringRes2.ci_account_number_s, AppCommonUtils.formatGroupsOfThree(activity.snNo))
                else -> ""
            }
            val idPart = idText.takeIf { !it.isBlank() }
            val suffixPart = if (idPart != null) " ($idPart)" else null
            if (suffixPart != null) {
                suffix = suffixPart
            }
            activity.binding?.subtitleText?.text = "'s Shop$suffix"
            // Only when soNoType is 2 does backImage appear, showing pictureUrl and opening the
            // instalments link on click.
            if (data.soNoType == 2) {
                activity.binding?.backImage?.visible()
                CommonUtils.loadImage(activity.binding?.backImage, data.pictureUrl)
                activity.binding?.backImage?.setOnClickListener(InstalmentsLinkClickListener(data, 0))
            }
        }
    }
}
