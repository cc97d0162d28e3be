/*
 * An ARouter-routed screen where the user enters an amount to send to, or request from, a member
 * identified by id, phone or account. setupView injects the route extras and registers for
 * EventBus. processLogic attaches observers to the view model's LiveData. The static initViews
 * inflates and wires the input views, and bindRecipient fills in the recipient header.
 * memberDetail is shared by every request builder: queryConfig does nothing until it is set, and
 * showConfirmDialog force-unwraps it. The first onResume is skipped, and later resumes re-query
 * the config.
 */
package com.galviza.jalrevo.send_money.ui.activity.topp

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.camera.core.impl.utils.executor.observeLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.runRequest
import com.google.android.material.tabs.TabLayout
import com.mikepenz.iconics.view.IconicsImageView
import com.jalrevo.lib.ui.edit.AmountEditText
import com.jalrevo.lib.ui.edit.PpAmountEditText
import com.galviza.jalrevo.core.base.BaseMvvmVBActivity
import com.galviza.jalrevo.core.bean.BalanceAndLimitResp
import com.galviza.jalrevo.core.dialog.ConfirmLargeAndRecipientInfoDialog
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.send_money.adapter.TransferAmountOptionAdapter
import com.galviza.jalrevo.send_money.bean.ConfigReq
import com.galviza.jalrevo.send_money.bean.VerifyPaymentInfoReq
import com.galviza.jalrevo.send_money.bean.event.TransactionEvent
import com.galviza.jalrevo.send_money.bean.req.TransferCreateOrderReq
import com.galviza.jalrevo.send_money.bean.resp.MemberDetailResp
import com.galviza.jalrevo.send_money.bean.resp.ScheduleTransferEntranceResp
import com.galviza.jalrevo.send_money.databinding.SmActivityTransferToJalrevoInputAmountBinding
import com.galviza.jalrevo.send_money.databinding.SmLayoutTransferInputLastOrderBinding
import com.galviza.jalrevo.send_money.viewmodel.BaseTransferHistoryViewModel
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.valrebex.dialog.MultiModeTouchListener
import app.valrebex.dialog.ImeDoneActionListener
import app.callback2.DialogResultCallback
import app.callback2.AmountInputFilter
import app.callback2.FocusChangeListener
import app.callback2.KeyboardTouchListener
import app.util.StatisticsUtil as Analytics
import app.util.CommonUtils
import app.util.DialogClickListener
import app.sendmoney2.AmountInputCallback
import app.sendmoney2.TransferInputAmountClickListener
import app.sendmoney2.AmountKeypadListener
import app.sendmoney2.AmountTabListener
import app.sendmoney2.TransferInputAmountObserver
import app.sendmoney2.TransferInputStepObserver
import app.view.visible
import app.form.listeners.InputTextWatcher
import app.theme.ColorRes2
import app.theme.IdRes
import app.resources8.DrawableIds as ResDrawableIds
import app.resources8.ViewIds
import app.resources9.ResourceIds
import app.dispatch3.CreateOrderObserver as DispatchTask
import app.transfer.tobank.CallbackDispatcher
import app.account.presenter.ErrorMessageHandler
import app.sendmoney.recipient.CreateTransferOrder

@Route(path = "/sm/jalrevo_personal_transfer", name = "To PP 03 金额输入页")
class TransferToJalreVoInputAmountActivity :
    BaseMvvmVBActivity<BaseTransferHistoryViewModel, SmActivityTransferToJalrevoInputAmountBinding>() {


    /**
     * When this is empty, queryConfig identifies the recipient by phone instead of by member id.
     */
    @JvmField
    @Autowired(name = "MEMBER_ID")
    var payeeMemberId: String? = null

    /**
     * Read only by queryConfig, and only when payeeMemberId is empty.
     */
    @JvmField
    @Autowired(name = "phone")
    var phone: String? = null

    /**
     * Only whether this is empty is read here. It chooses between memberDetail.ppAccountNo and
     * memberDetail.phone, and its own value is never sent or shown.
     */
    @JvmField
    @Autowired(name = "accountNo")
    var accountNo: String? = null

    @JvmField
    @Autowired(name = "extra_data")
    var extraData: String? = null

    @JvmField
    @Autowired(name = "disableRecipient")
    var disableRecipient: Boolean = false

    /**
     * Null until assigned from outside this code. While it is null, queryConfig returns early and
     * resolveAccountNo returns null, and showConfirmDialog would throw on its !! dereference.
     */
    @JvmField
    var memberDetail: MemberDetailResp? = null

    /**
     * updateBalanceViews leaves the views untouched while this is null.
     */
    var balanceLimitData: BalanceAndLimitResp.BalanceAndLimitData? = null

    /**
     * Three states: null means the intent had no "existRecipient" extra at all, which differs from
     * an explicit false.
     */
    @JvmField
    var existRecipient: Boolean? = null

    /**
     * Copied unchanged into both create-order requests (createOrder and the request branch of
     * submit).
     */
    @Autowired(name = "core_order_source_type")
    var orderSourceType: String = "COMMON"

    /**
     * True on the send-money tab (tab 0, selected first), false on the request-money tab. The
     * keypad's action submits with it: verification then order when sending, a request order
     * otherwise.
     */
    var payMode: Boolean = true

    /**
     * Starts true so the onResume that follows creation does not query the config. Every later
     * resume, such as returning from another screen, calls queryConfig.
     */
    var skipNextResume = true

    var isFirstLoad = true

    override fun inflateBinding(): SmActivityTransferToJalrevoInputAmountBinding {
        return SmActivityTransferToJalrevoInputAmountBinding.inflate(layoutInflater)
    }


    /**
     * Returning false lets the screen follow night mode, so isDarkMode() can pick the dark
     * trial-cash image in bindRecipient and the status-bar flag in initStatusBar.
     */
    override fun isForceNoNightMode(): Boolean {
        return false
    }

    override fun setupView() {
        super.setupView()
        // 注入注解依赖
        ARouter.getInstance().inject(this)
        // 注册EventBus
        EventBus.getDefault().register(this)
        // Uses hasExtra so that a missing extra stays null instead of collapsing into false.
        existRecipient = if (intent.hasExtra("existRecipient")) {
            intent.getBooleanExtra("existRecipient", false)
        } else {
            null
        }

        val handler: Handler = getUIHandler()
        // Posting to the decor view runs the task on the main thread after setupView has returned,
        // not inside it.
        window.decorView.post(DispatchTask(8, handler, this))

    }

    override fun initStatusBar() {
        // The second argument is true only in light mode.
        initStatusBar(INITIAL_CODE, !isDarkMode())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in setupView. After this, TransactionEvent no longer clears
        // the inputs.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        if (!skipNextResume) {
            queryConfig()
        } else {
            skipNextResume = false
        }
    }


    var amountOptions: List<String?>? = null

    /**
     * Each of these view fields stays null until initViews inflates the stub, so every use goes
     * through ?. and does nothing before then.
     */
    var tabLayout: TabLayout? = null
    var amountEditText: PpAmountEditText? = null
    var balanceCheckBox: AppCompatCheckBox? = null
    var balanceText: TextView? = null
    var tipsText: TextView? = null
    var noteEditText: EditText? = null
    var clearIcon: IconicsImageView? = null
    var amountOptionList: RecyclerView? = null
    var lastOrderBinding: SmLayoutTransferInputLastOrderBinding? = null
    var amountOptionAdapter: TransferAmountOptionAdapter? = null
    // The transfer entrances of the last entrance result, in server order.
    var scheduleEntrances: List<ScheduleTransferEntranceResp>? = null
    @Autowired(name = "extra_type")
    var businessType: Int = 2

    /**
     * Runs on the main thread, so it may touch views. The event's content is ignored and the event
     * may be null. Any TransactionEvent wipes both the note and the amount.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTransactionMessage(event: TransactionEvent?) {
        noteEditText?.setText("")
        amountEditText?.setAmount("")
    }


    /**
     * Builds a transType "03" order using the activity's businessType. amount stays null when the
     * amount view is missing, and transferNotes is set only for a non-empty note.
     */
    fun createOrder() {
        viewModel.createOrder(TransferCreateOrderReq().apply {
            transType = "03"
            businessType = this@TransferToJalreVoInputAmountActivity.businessType
            accountNo = resolveAccountNo()
            payeeMemberId = this@TransferToJalreVoInputAmountActivity.payeeMemberId
            orderSourceType = this@TransferToJalreVoInputAmountActivity.orderSourceType
            amount = amountEditText?.longAmount

            val note = noteEditText?.text
            if (!TextUtils.isEmpty(note)) {
                transferNotes = note.toString()
            }

        })
    }

    // The account number is used when one was given, otherwise the recipient's phone
    fun resolveAccountNo(): String? {
        // The result always comes from memberDetail. For example, accountNo null gives
        // memberDetail.phone, and any non-empty accountNo gives memberDetail.ppAccountNo.
        return if (TextUtils.isEmpty(accountNo)) {
            memberDetail?.phone
        } else {
            memberDetail?.ppAccountNo
        }
    }

    fun queryConfig() {
        // Without the recipient's details the config is not requested at all. This also covers
        // resumes that happen before the details arrive.
        if (memberDetail == null) {
            return
        }
        // payeeAccountType is fixed at 1. A member id, when present, wins over phone, so only one
        // of the two fields is set.
        viewModel.queryConfig(ConfigReq().also { req ->
            req.payeeAccountType = 1
            if (TextUtils.isEmpty(payeeMemberId)) {
                req.phone = phone
            } else {
                req.recipientMemberId = payeeMemberId
            }
        })
    }

    /**
     * Shows the dialog before filling it. amount is passed through as the dialog's first value,
     * while the entered amount is sent as a Double, or 0.0 when absent. memberDetail must be
     * non-null.
     */
    fun showConfirmDialog(amount: Int, largeAmount: Boolean) {
        val dialog = ConfirmLargeAndRecipientInfoDialog(this)
        dialog.show()
        // A null account becomes an empty string. Otherwise it goes through
        // CommonUtils.lastTenChars before display.
        val dialogAccountNo = resolveAccountNo()?.let {
            CommonUtils.lastTenChars(it)
        } ?: ""
        dialog.updateUi(
            amount,
            "Walletly",
            dialogAccountNo,
            memberDetail!!.fullName ?: "",
            amountEditText?.longAmount?.toDouble() ?: 0.0,
            largeAmount
        )
        // The result callback sends dialog outcomes back to this activity with selector 2. The
        // recheck callback is bound to the dialog itself with selector 3.
        dialog.setResultCallback(AmountInputCallback(this, 2))
        dialog.setRecheckCallback(DialogResultCallback(dialog, 3))
    }

    /**
     * Exactly one of the two balance views ends up visible: the plain text on a first transfer,
     * the checkbox otherwise.
     */
    fun updateBalanceViews() {

        val current = balanceLimitData ?: return

        if (current.firstTransfer) {
            balanceCheckBox?.visibility = View.GONE
            balanceText?.visibility = View.VISIBLE
        } else {
            balanceText?.visibility = View.GONE
            balanceCheckBox?.visibility = View.VISIBLE
        }

    }

    /**
     * The keyboard is hidden before either request. true sends a pre-check verification with
     * amount 0 when none was entered; false builds a request-money order.
     */
    fun submit(isNextReview: Boolean) {
        KeyboardUtils.hideSoftInput(this)
        if (isNextReview) {
            viewModel.verifyPaymentInfo(VerifyPaymentInfoReq().apply {

                createOrderPreCheck = true
                amount = amountEditText?.longAmount ?: 0L
                accountName = memberDetail?.fullName
                accountNo = resolveAccountNo()
                payeeMemberId = this@TransferToJalreVoInputAmountActivity.payeeMemberId
                businessType = this@TransferToJalreVoInputAmountActivity.businessType
            })
        } else {
            val model = viewModel
            val req = TransferCreateOrderReq().apply {
                transType = "03"
                // The request branch fixes businessType at 4 and sets no payeeMemberId, unlike
                // createOrder and the verify request.
                businessType = 4
                accountNo = resolveAccountNo()
                orderSourceType = this@TransferToJalreVoInputAmountActivity.orderSourceType
                amount = amountEditText?.longAmount ?: 0L
                val note = noteEditText?.text
                if (!TextUtils.isEmpty(note)) {
                    transferNotes = note.toString()
                }
            }
            // The result is delivered to historyListLiveData, which processLogic observes with
            // TransferInputStepObserver selector 2.
            model.runRequest(CreateTransferOrder(req, null), model.historyListLiveData)
        }

    }

    /**
     * Every observer is bound to this activity's lifecycle, so callbacks stop when it is
     * destroyed. A null LiveData is skipped through ?. and never observed.
     */
    override fun processLogic(savedInstanceState: Bundle?) {
        viewModel.configData?.observe(this, Observer(TransferInputAmountObserver(this, 0)))
        viewModel.memberDetailData?.observe(this, Observer(TransferInputStepObserver(this, this, 0)))
        viewModel.verifyData?.observe(this, Observer(TransferInputStepObserver(this, this, 1)))

        // orderData goes through observeLiveData with a CallbackDispatcher (selector 1) and an
        // ErrorMessageHandler(10), instead of a single Observer.
        observeLiveData(viewModel.orderData, this, CallbackDispatcher(this, 1), ErrorMessageHandler(10))

        viewModel.historyListLiveData?.observe(this, Observer(TransferInputStepObserver(this, this, 2)))
        viewModel.filterLiveData?.observe(this, Observer(TransferInputAmountObserver(this, 1)))
        viewModel.refreshEvent?.observe(this, Observer(TransferInputAmountObserver(this, 2)))
    }


    companion object {

        /**
         * Passed as the first argument of initStatusBar.
         */
        const val INITIAL_CODE = 0

        // Inflates the amount input stub and wires up its views and listeners
        @JvmStatic
        fun initViews(current: TransferToJalreVoInputAmountActivity) {
            // The stub has a parent only until it is inflated. A repeat call therefore skips
            // inflation and keeps the old view fields, but still reattaches every listener below.
            if (current.binding?.vsInputAmount?.parent != null) {
                val inflated = current.binding?.vsInputAmount?.inflate()
                current.tabLayout = inflated?.findViewById(ViewIds.tabLayout)
                current.amountEditText = inflated?.findViewById(ViewIds.et_transfer_money)
                val option = current.amountEditText?.findViewById<TextView>(IdRes.tv_error)
                option?.movementMethod = LinkMovementMethod.getInstance()
                current.balanceCheckBox = inflated?.findViewById(ViewIds.cb_balance)
                current.balanceText = inflated?.findViewById(ViewIds.tv_balance)
                current.tipsText = inflated?.findViewById(ViewIds.tvTips)
                current.noteEditText = inflated?.findViewById(ViewIds.et_note)
                current.clearIcon = inflated?.findViewById(ViewIds.iiv_clear)
                current.amountOptionList = inflated?.findViewById(ViewIds.ryAmount)
            }
            // Set on every call, whether or not the stub was inflated this time.
            current.lastOrderBinding = current.binding?.includeLastOrder

            val sendMoneyEditText: AmountEditText? =
                current.amountEditText?.findViewById(IdRes.edit_amount)
            val callback = AmountInputFilter(5)
            // Assigning a new array replaces any filters the note field already had.
            current.noteEditText?.filters = arrayOf<InputFilter>(callback)
            //控制编辑框自己的键盘不弹出
            sendMoneyEditText?.showSoftInputOnFocus = false

            //设置执行软键盘
            current.binding?.keyboardView?.setActionButtonEnable(false)
            // The action button is disabled just above, and nothing in this method enables it
            // again. Keypad presses are routed into the inner amount field.
            current.binding?.keyboardView?.setDigitalKeyboardClickListener(
                AmountKeypadListener(sendMoneyEditText, current)
            )
            sendMoneyEditText?.setOnTouchListener(
                KeyboardTouchListener(
                    current,
                    sendMoneyEditText,
                    2
                )
            )
            current.noteEditText?.setOnTouchListener(
                MultiModeTouchListener(
                    current,
                    10
                )
            )
            // SRC_IN recolours the whole icon with the primary text colour, whatever its own
            // colours are.
            current.binding?.titleBar?.rightImageView1?.imageTintMode = PorterDuff.Mode.SRC_IN
            current.binding?.titleBar?.rightImageView1?.imageTintList =
                ColorStateList.valueOf(ColorRes2.ppColorTextPrimary.colorInt(current))
            current.binding?.titleBar?.setRightImageView1ClickListener(
                TransferInputAmountClickListener(current, 0)
            )
            // The send tab is added first (index 0), then the request tab, and payMode depends on
            // that order.
            current.tabLayout?.newTab()?.setText(
                current.getString(
                    ResourceIds.core_send_money
                )
            )?.let {
                current.tabLayout?.addTab(it)
            }
            current.tabLayout?.newTab()?.setText(
                current.getString(
                    ResourceIds.core_request_money
                )
            )?.let {
                current.tabLayout?.addTab(it)
            }
            current.tabLayout?.addOnTabSelectedListener(
                AmountTabListener(
                    current
                )
            )
            // The first addTab already selected tab 0 before the listener existed. This call
            // therefore reaches the listener as a reselect, not a select.
            current.tabLayout?.selectTab(current.tabLayout?.getTabAt(0))
            // Caps the inner amount field at 13 characters, including any formatting characters it
            // inserts.
            current.amountEditText?.findViewById<AmountEditText>(IdRes.edit_amount)
                ?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(13))
            current.amountEditText?.setTextInputListener(
                AmountInputCallback(
                    current,
                    3
                )
            )
            current.clearIcon?.setOnClickListener(
                TransferInputAmountClickListener(current, 1)
            )
            // The hint is a fixed English string, not a string resource.
            current.noteEditText?.setHint("What\u2019s this for? (optional)")
            current.noteEditText?.onFocusChangeListener =
                FocusChangeListener(current, 20)
            current.noteEditText?.addTextChangedListener(InputTextWatcher(current, 6))
            current.noteEditText?.setOnEditorActionListener(
                ImeDoneActionListener(
                    current,
                    6
                )
            )
            //点击逻辑
            current.binding?.ivAvatar?.setOnClickListener(
                TransferInputAmountClickListener(current, 2)
            )
            current.binding?.tvNext?.setOnClickListener(
                TransferInputAmountClickListener(current, 3)
            )

            // One tracking event is sent per call, so a repeat call tracks again.
            Analytics.getInstance().trackClick("Transfer_ToJalreVo_Amount_View")
        }

        // Shows the recipient's avatar, name and masked account
        @JvmStatic
        fun bindRecipient(
            current: TransferToJalreVoInputAmountActivity,
            memberDetail: MemberDetailResp?,
            businessType: Int?,
            disableRecipient: Boolean,
            integratedView: Boolean,
        ) {
            // With no details, every recipient view keeps whatever it showed before.
            if (memberDetail == null) {
                return
            }
            CommonUtils.loadImageWithPlaceholder(
                current.binding?.ivAvatar,
                memberDetail.headPortrait,
                DrawableIds.cv_avatar_default
            )
            // The dark picture is used only in dark mode and only when it is non-empty. Otherwise
            // the light picture is used, which may itself be null or empty.
            var imageUrl =
                if (current.isDarkMode() && !TextUtils.isEmpty(memberDetail.financeTiYanJinDarkPic)) memberDetail.financeTiYanJinDarkPic else memberDetail.financeTiYanJinPic
            // An empty or null URL loads nothing, and the trial-cash view keeps any earlier image.
            imageUrl?.let {
                if (TextUtils.isEmpty(it)) {
                    imageUrl = null
                }
                imageUrl?.let {
                    CommonUtils.loadRemoteImage(current.binding?.ivCashboxTrialCash, it)
                }
            }

            current.binding?.ivAvatar?.setOnClickListener(
                DialogClickListener(
                    2,
                    businessType,
                    memberDetail,
                    current,
                    disableRecipient
                )
            )

            // For integrated members, the name is shown only when non-empty. The relationship
            // image is loaded with its dark variant as the alternative.
            if (integratedView) {
                if (!TextUtils.isEmpty(memberDetail.fullName)) {
                    current.binding?.tvName?.text = memberDetail.fullName
                    current.binding?.tvName?.visible()
                }
                CommonUtils.loadImageWithFallback(
                    current.binding?.ivRelationship,
                    memberDetail.relationshipPic,
                    memberDetail.relationshipDarkPic
                )
                // Precedence: a non-empty accountNo shows ppAccountNo through lastTenChars;
                // otherwise disableRecipient shows the phone through maskCardNumber; otherwise the
                // phone goes through lastTenChars. Any null value becomes "".
                current.binding?.tvAccount?.text =
                    if (!TextUtils.isEmpty(current.accountNo)) memberDetail.ppAccountNo?.let {
                        CommonUtils.lastTenChars(it)
                    } ?: "" else if (disableRecipient) memberDetail.phone?.let {
                        CommonUtils.maskCardNumber(
                            it
                        )
                    } ?: "" else memberDetail.phone?.let {
                        CommonUtils.lastTenChars(it)
                    } ?: ""
            } else {
                // For non-integrated recipients, the name is fixed to "Not registered" and the
                // not-verified notice is always shown.
                current.binding?.tvName?.visible()
                current.binding?.tvName?.text = "Not registered"
                // An empty phone leaves tvAccount with its previous text.
                if (!TextUtils.isEmpty(memberDetail.phone)) {
                    current.binding?.tvAccount?.text = if (disableRecipient) memberDetail.phone?.let {
                        CommonUtils.maskCardNumber(it)
                    } ?: "" else memberDetail.phone?.let {
                        CommonUtils.lastTenChars(it)
                    } ?: ""
                }
                current.binding?.tvNontVerified?.visible()
                // The span puts the icon before a space and the notice text.
                current.binding?.tvNontVerified?.text = SpanUtils().appendImage(ResDrawableIds.sm_ic_none_verified).append(" ").append("This number is not a Walletly member").create()
            }
        }
    }


}
