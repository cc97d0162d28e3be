/*
 * Collects a bank card's number, bank, expiry month and CVV, then sends it down one of three
 * paths: paying an order with the card, binding it to the account, or handing the entered card
 * back through EventBus. The Next button starts a chain of presenter calls whose replies come back
 * through the AddNewCardContract.IView callbacks. The chain is an optional card and bank
 * consistency check, then a bind-count check, then payByOrder, bindBankCard or the event post,
 * chosen by meBindBankCard and realNameAuth. The input listeners, the dialogs and those callbacks
 * share field state such as bankInfo, expiryYear, expiryMonth and nativePayByOrderReq, and all
 * views are reached through getCachedView. Leaving with a typed card number saves an encrypted
 * draft, and the next opening offers to restore it.
 */
package com.galviza.jalrevo.core.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.mikepenz.iconics.view.IconicsTextView
import com.galviza.jalrevo.core.R
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMVPFragment
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.PaymentMethod
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.bean.payment.CheckPayReq
import com.galviza.jalrevo.core.bean.payment.PayByOrderReq
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp
import com.galviza.jalrevo.core.bean.req.BindBankCardReq
import com.galviza.jalrevo.core.bean.req.CheckBankCardInfoReq
import com.galviza.jalrevo.core.bean.req.CheckCardBindNumReq
import com.galviza.jalrevo.core.bean.req.QueryBankListReq
import com.galviza.jalrevo.core.bean.rsp.BindActionRsp
import com.galviza.jalrevo.core.bean.rsp.CardNoBankInfoRsp
import com.galviza.jalrevo.core.bean.rsp.CheckBankCardInfoRsp
import com.galviza.jalrevo.core.bean.rsp.GetFundActivityConfigRsp
import com.galviza.jalrevo.core.dialog.MonthPickDialog
import com.galviza.jalrevo.core.dialog.SelectBankDialogV2
import com.galviza.jalrevo.core.ui.activity.AddBankCardAccountActivity
import com.galviza.jalrevo.core.ui.activity.PayVerificationActivity
import com.galviza.jalrevo.core.ui.mvp.contract.AddNewCardContract
import com.galviza.jalrevo.core.viewmodel.ModelBankCardItem1
import com.galviza.jalrevo.custom_view.RoundedTextView
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.AesUtilsV2
import com.galviza.jalrevo.util.SPUtils
import com.galviza.jalrevo.security.utils.SecurityUtils
import com.blankj.utilcode.util.SizeUtils
import com.galviza.jalrevo.util.TimeUtils
import com.galviza.jalrevo.util.ToastUtils

import app.dialog3.MessageDialog as CommonDialog
import app.dialog3.Builder

import app.view.setVisible

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.payment.AddNewCardPresenter

import app.util.AppCommonUtils
import app.util.IntentFactory
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.core.util.ImageLoader
import util.JsonUtils

/**
 * //旧的绑卡页面,已废弃
 *
 */
@Deprecated("旧的绑卡页面,已废弃")
class AddBankCardFragment : BaseMVPFragment<AddNewCardPresenter>(), AddNewCardContract.IView,
        MonthPickDialog.CallBack,
        AddBankCardAccountActivity.BackPressedListener {

    /**
     * Injected by ARouter from the "titleLine1" extra; initView sets it to the authentication
     * string when real-name mode is on and no title came in.
     */
    @JvmField
    @Autowired(name = "titleLine1")
    var titleLine1 : String? = null

    @JvmField
    @Autowired(name = "titleLine2")
    var titleLine2 : String?= null

    /**
     * When true and meBindBankCard is false, a passed bind-count check leads to real-name
     * verification or binding instead of the event post. initView can also switch it on from the
     * intent's data URI, and initData then requests saved payment methods.
     */
    @JvmField
    @Autowired(name = "real_name_auth")
    var realNameAuth : Boolean = false

    /**
     * Copied into eventContent of the event type 275 post in handleCheckCardBindNum.
     */
    @JvmField
    @Autowired(name = "extra_data_1")
    var extraData1 : String ?= null

    /**
     * Pay mode: when true, a passed bind-count check pays nativePayByOrderReq with this card, and
     * loadData fetches the tips shown before an order type "7" payment.
     */
    @JvmField
    @Autowired(name = "me_bind_bank_card")
    var meBindBankCard :Boolean = false

    /**
     * Built in initView; its callbacks write bankInfo and, for a saved payment method, also the
     * card number.
     */
    private var selectBankDialog: SelectBankDialogV2? = null
    private var monthPickDialog: MonthPickDialog? = null
    /**
     * Chosen expiry, 0 until the month picker confirms or initData reads them from
     * mBindBankCardReq. They are sent as plain numbers to bind and with a two-digit month to pay.
     */
    private var expiryYear = 0
    private var expiryMonth = 0
    /**
     * The selected bank; null keeps Next disabled and makes bindBankCard return early. It is set
     * by the picker, the card-number lookup, the prefilled request and result code 1000, and
     * replaced by the matching entry in handleBankList.
     */
    private var bankInfo: BankInfo? = null
    private var bankCardInfos: List<BankInfo>? = null
    private var payMethods: List<PaymentMethod>? = null
    /**
     * Set once the verification screen started with request code 91 returns RESULT_OK, so later
     * bind attempts skip verification.
     */
    private var isAuthSuccess = false
    /**
     * PIN received with event type 339 and passed into the bind request.
     */
    private var mCardPin: String? = null
    private var draftDialog:CommonDialog?= null
    private var draftDialogBuilder:Builder?= null

    /**
     * Order paid in pay mode. It comes from the "pay_content" extra or, when that is absent, from
     * a new request with the app currency and order type "7". payByOrder fills its card fields,
     * and showPayResult reads its orderNo, orderType and amount.
     */
    private var nativePayByOrderReq: PayByOrderReq? = null

    /**
     * Prefill data, injected from "extra_data" or rebuilt by initView from the intent's
     * "business_data" JSON; initData copies its card number, bank and expiry into the form.
     */
    @JvmField
    @Autowired(name = "extra_data")
    var mBindBankCardReq : BindBankCardReq ?= null
    /**
     * Id-to-view cache behind getCachedView; onDestroyView clears it so views of a destroyed
     * hierarchy are not handed out.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Message for the confirm dialog before an order type "7" payment; filled by
     * getBindBankCardTips and replaced by a string resource if still empty when used.
     */
    private var bankTips = ""

    /**
     * Shared by the Next button and the bank row: Next starts the validation chain, and the bank
     * row opens the bank picker.
     */
    private val nextClickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.next_bt -> checkInputBankCard()
            R.id.bank_name_tv -> selectBankDialog?.show()
        }
    }

    // 添加信用卡返回事件
    override fun onBackPressed() {
        // A draft is saved only when the card field has text. It holds the card number, expiry and
        // bank, with the CVV written as empty, and is stored encrypted with the AES key under
        // "_key_bank_draft" in the "draft_record" preferences. Any exception is printed and the
        // activity still finishes.
        try {
            val tv_card = getCachedView(R.id.card_num_et) as EditText
            if (tv_card.text.isNotEmpty()) {
                val payByOrderReq = PayByOrderReq()
                payByOrderReq.payerCardCvv = ""
                payByOrderReq.payerCardExpiryMon = expiryMonth.toString()
                payByOrderReq.payerCardExpiryYear = expiryYear.toString()
                payByOrderReq.payerCardNo = (getCachedView(R.id.card_num_et) as EditText).text.toString()
                bankInfo?.let {
                    payByOrderReq.payerBankCode = it.bankCode
                    payByOrderReq.bankName = it.bankName
                    payByOrderReq.bankUrl = it.bankUrl
                }
                // Serialized with Gson and then encrypted; the restore block in initView decrypts
                // and parses with the same key and class.
                val json = JsonUtils.getInstance().gson.toJson(payByOrderReq)
                SPUtils.getInstance("draft_record").put("_key_bank_draft", AesUtilsV2.encrypt(SecurityUtils.getAesKey(), json))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val activity = activity
        activity?.finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.core_fragment_use_new_card
    }

    /**
     * Registers with EventBus here, matched by unregister in onDestroy. The prefill builds a bank
     * from the request's code, name and URL only when a code is present. It sets the expiry only
     * when both month and year are present, showing them as month/year text.
     */
    override fun initData() {
        EventBus.getDefault().register(this)
        if (mBindBankCardReq != null) {
            val tv_card = getCachedView(R.id.card_num_et) as EditText?
            tv_card?.setText(mBindBankCardReq?.cardNo)
            if (!TextUtils.isEmpty(mBindBankCardReq?.bankCode)) {
                val bankInfo = BankInfo()
                bankInfo.bankCode = mBindBankCardReq?.bankCode
                bankInfo.bankName = mBindBankCardReq?.bankName
                bankInfo.bankUrl = mBindBankCardReq?.bankUrl
                this.bankInfo = bankInfo
                val modelBankCardItem = getCachedView(R.id.bank_name_tv) as ModelBankCardItem1?
                modelBankCardItem?.setBankInfo(this@AddBankCardFragment.bankInfo)
            }
            if (!TextUtils.isEmpty(mBindBankCardReq?.cardExpiryMon)
                    && !TextUtils.isEmpty(mBindBankCardReq?.cardExpiryYear)) {
                expiryMonth = mBindBankCardReq?.cardExpiryMon?.toInt()?:0
                expiryYear = mBindBankCardReq?.cardExpiryYear?.toInt()?:0
                val tv_expire = getCachedView(R.id.valid_date_tv) as TextView?

                tv_expire?.let {
                    it.text = StringBuilder().append(
                            mBindBankCardReq?.cardExpiryMon).append('/')
                            .append(mBindBankCardReq?.cardExpiryYear)
                            .toString()
                }
            }
        }
        // Starts as an empty list so the picker gets a non-null list until handleBankList replaces
        // it.
        bankCardInfos = ArrayList()
        val presenter = mPresenter
        presenter?.queryBankList(QueryBankListReq(1))
        // Saved payment methods are requested only in real-name mode; the reply arrives in
        // handlePaymentMethods.
        if (realNameAuth) {
            val presenter = mPresenter
            presenter?.queryPaymentMethod()
        }
    }

    /**
     * Keeps the previous bankTips unless the reply is successful and carries data.
     */
    override fun getBindBankCardTips(result: CommonBeanResult<String>?) {
        if (result != null && result.isSuccess && result.data != null) {
            bankTips = result.data
        }
    }

    /**
     * If a bank is already chosen by code and the activity is alive, bankInfo is swapped for the
     * list entry with the same code so its name and logo come from the list. With several matches
     * the last one wins, and with none the current bankInfo stays.
     */
    override fun handleBankList(bankInfos: List<BankInfo>) {
        bankCardInfos = bankInfos
        if (bankInfos!= null && !bankInfos.isEmpty()) {
            bankInfo?.let {
                if (!TextUtils.isEmpty(it.bankCode)) {
                    val activity = activity
                    // View updates are skipped once the host activity is finishing or destroyed.
                    if (activity?.isFinishing != true && activity?.isDestroyed != true) {
                        for (bankInfo in bankInfos) {
                            if (this@AddBankCardFragment.bankInfo?.bankCode == bankInfo.bankCode) {
                                this@AddBankCardFragment.bankInfo = bankInfo
                            }
                        }
                        val modelBankCardItem = getCachedView(R.id.bank_name_tv) as ModelBankCardItem1?
                        modelBankCardItem?.setBankInfo(bankInfo)
                    }
                }
            }
        }
        // The open picker gets the new lists right away; a closed one is not touched here.
        if (selectBankDialog?.isShowing == true) {
            selectBankDialog?.setPayMethods(payMethods)
            selectBankDialog?.setBankCardInfos(bankCardInfos)
        }
    }

    /**
     * On success, a returned token opens the modify-real-name route carrying that token. Without a
     * token, the method posts event type 9 and shows the success result screen. The activity
     * finishes in both cases.
     */
    override fun handleBindResult(response: BindActionRsp) {
        if (response.isSuccess) {
            if (!TextUtils.isEmpty(response.token)) {
                ARouter.getInstance().build("/coreImpl/modify_real_name_alert")
                        .withInt("extra_type", 1)
                        .withString("extra_message", response.respMsg)
                        .withString("extra_data", response.token)
                        .navigation()
            } else{
                EventBus.getDefault().post(MessageEvent(9, ""))
                ARouter.getInstance().build("/core/common_result")
                        .withInt("extra_result", 1)
                        .withString("extra_title", getString(R.string.core_success))
                        .withString("extra_message", getString(R.string.core_msg_bind_card_success))
                        .withString("extra_Btn1Text", getString(R.string.core_complete))
                        .withInt("extra_Btn1Text_action", 1)
                        .withBoolean("extra_flag", true)
                        .navigation()
            }

            val activity = activity
            activity?.finish()
        } else {
            // Code MEMBER_100004 gets an in-place dialog whose retry calls bindBankCard again with
            // the current form; every other failure opens the result screen in failure mode with
            // retry and cancel actions.
            if ("MEMBER_100004".equals(response.respCode, ignoreCase = true)) {

                val msg = response.respMsg

                val tryAgainBtnStr = resources.getString(R.string.core_try_again)
                val cancleBtnStr = resources.getString(R.string.core_cancel)

                val builder = Builder(activity)
                builder.setTitle(R.string.core_title_error_info)
                builder.message = msg

                // Each button is added only if its string resolves to non-empty text; cancel is
                // given a null listener.
                if (!TextUtils.isEmpty(tryAgainBtnStr)) {
                    builder.positiveText = tryAgainBtnStr
                    builder.positiveListener = View.OnClickListener { bindBankCard() }
                }
                if (!TextUtils.isEmpty(cancleBtnStr)) {
                    builder.negativeText = cancleBtnStr
                    builder.negativeListener = null
                }

                builder.show()
            } else {
                ARouter.getInstance().build("/core/common_result")
                        .withInt("extra_result", 3)
                        .withString("extra_title", getString(R.string.core_failed_all_cap))
                        .withString("extra_message", response.respMsg)
                        .withString("extra_Btn1Text", getString(R.string.core_try_again))
                        .withInt("extra_Btn1Text_action", 1)
                        .withString("extra_Btn2Text", getString(R.string.core_cancel))
                        .withInt("extra_Btn2Text_action", 2)
                        .navigation()
            }
        }

    }

    /**
     * Pay mode pays, showing a confirm dialog first for order type "7". Real-name mode binds if
     * verification already passed, or else opens the verification screen with code 91. Otherwise
     * the card is packed into a PaymentMethod, posted as event 275 and the screen closes. A failed
     * check shows the server message.
     */
    override fun handleCheckCardBindNum(response: CommonResult) {
        if (response.isSuccess) {
            if (meBindBankCard) {
                if ("7" == nativePayByOrderReq?.orderType) {
                    // Returns before building the dialog when the activity is no longer usable.
                    if (!ActivityUtils.isActivityAvailable(requireActivity())) {
                        return
                    }
                    if (bankTips.isEmpty()) {
                        bankTips = getString(R.string.core_msg_add_credit_repay_card)
                    }
                    val dialogBuilder = Builder(requireActivity())
                    dialogBuilder.setTitle(R.string.core_title_attention)
                    dialogBuilder.message = bankTips
                    dialogBuilder.setPositiveButton(R.string.core_confirm, View.OnClickListener { payByOrder() })
                    dialogBuilder.setNegativeButton(R.string.core_cancel, null)

                    val commonDialog = dialogBuilder.create()
                    commonDialog.setCanceledOnTouchOutside(false)
                    commonDialog.show()
                }else {
                    payByOrder()
                }
            }else if(realNameAuth){
                if (isAuthSuccess) {
                    bindBankCard()
                } else {
                    try {
                        val intent = IntentFactory.createIntent(activity, ARouter.getInstance().build("/account/verify_real_name"))
                        // onActivityResult handles code 91 and binds on RESULT_OK; an exception
                        // while building or starting the intent is only logged.
                        startActivityForResult(intent, 91)
                    } catch (e: Exception) {
                        Log.e(TAG, "clickNext: ", e)
                    }
                }
            } else {

                // Month is zero-padded here, so 5 becomes "05", while the year goes out as plain
                // digits.
                val pm = PaymentMethod()
                pm.payType = 2
                pm.senderAccountType = 5
                pm.reUseable = 0
                pm.cvv = (getCachedView(R.id.cvv_et) as EditText?)?.text.toString()
                pm.expiryMonth = formatTwoDigits(expiryMonth)
                pm.expiryYear = expiryYear.toString()
                pm.cardNo = getCardNo()
                pm.bankCode = bankInfo?.bankCode
                pm.bankName = bankInfo?.bankName
                pm.bankUrl = bankInfo?.bankUrl
                val event = MessageEvent(275)
                event.eventObj = pm
                event.eventContent = extraData1
                EventBus.getDefault().post(event)
                activity?.finish()
            }
        } else {
            showErrorDialog(response.respMsg)
        }
    }

    /**
     * If the server returns no card data or the same bank code as requested, the chain moves on to
     * the bind-count check. A different code asks the user: yes overwrites only bankInfo.bankCode
     * with the server's code, keeping the name and logo, and continues. No ends the chain.
     */
    override fun handleCheckInputBankCardInfoRsp(
            req: CheckBankCardInfoReq,
            rsp: CheckBankCardInfoRsp
    ) {
        if (rsp.isSuccess) {
            val bankCardInfo = rsp.data
            if (null == bankCardInfo) {
                checkCardBindNum()
                return
            }
            if (req.bankCode == bankCardInfo.bankCode) {
                checkCardBindNum()
            } else {
                val builder = Builder(activity)
                builder.setTitle(R.string.core_title_attention)
                builder.iconResId = DrawableIds.cv_icon_dialog_warning
                builder.setMessage(R.string.core_msg_wrong_bank_selected)
                builder.setPositiveButton(R.string.core_yes, View.OnClickListener {
                    bankInfo?.bankCode = rsp.data.bankCode
                    checkCardBindNum()
                })
                builder.setNegativeButton(R.string.core_no, null)
                builder.show()
            }
        } else {
            showErrorDialog(rsp.respMsg)
        }
    }

    /**
     * Loads the corner-mark image from the config URL and shows the view only for a successful
     * reply with data; in every other case it is hidden.
     */
    override fun handleFundActivityConfig(result: CommonBeanResult<GetFundActivityConfigRsp>?) {
        if (result != null && result.isSuccess && result.data != null) {
            val banner = getCachedView(R.id.ivCornerMark) as ImageView?
            ImageLoader.loadImage(banner, result.data?.url)
        }
        val iv = getCachedView(R.id.ivCornerMark) as ImageView
        iv.visibility = if (result != null && result.data != null && result.isSuccess) View.VISIBLE else View.GONE
    }

    /**
     * Applies the bank found for the typed number and re-evaluates Next; an unsuccessful or empty
     * reply changes nothing.
     */
    override fun handleGetBankInfoByCardNoRsp(rsp: CardNoBankInfoRsp?) {
        if (rsp?.isSuccess == true && rsp.data != null){
            bankInfo = rsp.data
            val modelBankCardItem = getCachedView(R.id.bank_name_tv) as ModelBankCardItem1?
            modelBankCardItem?.setBankInfo(bankInfo)
            updateNextButtonState()
        }
    }

    override fun handlePaymentMethods(paymentMethods: List<PaymentMethod>) {
        payMethods = paymentMethods
        if (selectBankDialog?.isShowing == true) {
            selectBankDialog?.setPayMethods(payMethods)
            selectBankDialog?.setBankCardInfos(bankCardInfos)
        }
    }
    /**
     * Requests the corner-mark config every time and the tips text only in pay mode; mPresenter
     * must be set here because the first call uses !!.
     */
    @Override
    override fun loadData() {
        super.loadData()

        mPresenter!!.getFundActivityConfig()
        if (meBindBankCard){
            val presenter = mPresenter
            presenter?.getBindBankCardTips()
        }
    }

    override fun initView(): Int {
        ARouter.getInstance().inject(this)
        activity?.intent?.also {
            if ("com.galviza.jalrevo.action.ORDER_DETAIL".equals(it.action, ignoreCase = true)) {
                val data = it.data;
                var realNameAuthStr = false
                if (data != null) {
                    val urStr = data.toString()
                    val authCharetPoStr = "real_name_auth"
                    // The value starts one character after the parameter name, skipping the '=',
                    // and ends before the next '&'. For "...?real_name_auth=true&x=1", ref is
                    // first "true&x=1" and then "true". A missing parameter gives "" and leaves
                    // realNameAuth as injected.
                    val authPoStr = urStr.indexOf(authCharetPoStr)
                    var ref = if (authPoStr >= 0) urStr.substring(minOf(urStr.length, authPoStr + authCharetPoStr.length + 1)) else ""
                    val noP = ref.indexOf('&')
                    if (noP > 0) {
                        ref = ref.substring(0, noP)
                    }
                    realNameAuthStr = "true".equals(ref, ignoreCase = true)
                }
                if (realNameAuthStr) {
                    realNameAuth = true
                }

                val businessData = it.getStringExtra("business_data")
                mBindBankCardReq = if (TextUtils.isEmpty(businessData)) {
                    null
                } else {
                    val bankCode = JsonUtils.getJsonString(businessData, "bankCode")
                    val cardNo = JsonUtils.getJsonString(businessData, "cardNo")
                    val expiryMonth = JsonUtils.getJsonString(businessData, "expiryMonth")
                    val expiryYear = JsonUtils.getJsonString(businessData, "expiryYear")
                    BindBankCardReq().apply {
                        this.bankCode = bankCode
                        this.cardNo = cardNo
                        this.cardExpiryYear = expiryYear
                        this.cardExpiryMon = expiryMonth
                    }
                }
            }
            nativePayByOrderReq = it.getSerializableExtra("pay_content") as PayByOrderReq?
        }
        // With no order passed in, a default request with the app currency and order type "7" is
        // created so payByOrder and showPayResult always have one to read.
        if (nativePayByOrderReq == null) {
            nativePayByOrderReq = PayByOrderReq()
            nativePayByOrderReq?.currency = BaseApplication.getCurrency()
            nativePayByOrderReq?.orderType = "7"
        }
        val cardBankNameTv = getCachedView(R.id.bank_name_tv) as ModelBankCardItem1
        cardBankNameTv.setBottomLineHeight(SizeUtils.dp2px(0.5f))

        if(realNameAuth && TextUtils.isEmpty(titleLine1)){
            titleLine1 = resources.getString(R.string.core_authentication)
        }
        // The picker reports through onConfirmClick; its callback is attached in onResume and
        // removed in onPause.
        monthPickDialog = MonthPickDialog(activity)
        monthPickDialog?.setShowConfirmBtn(true)
        monthPickDialog?.setDateRange(0, 30)
        val btn_next = getCachedView(R.id.next_bt) as RoundedTextView
        btn_next.setOnClickListener(nextClickListener)
        (getCachedView(R.id.valid_date_tv) as TextView).setOnClickListener { monthPickDialog?.show() }
        // The picker starts in its loading state. Choosing a bank sets bankInfo, and choosing a
        // saved method also copies that method's card number into the field.
        selectBankDialog = SelectBankDialogV2(activity)
        selectBankDialog?.setLoading()
        selectBankDialog?.setCallBack(object :  SelectBankDialogV2.CallBack {
            override fun onChooseBankClick(data: BankInfo) {
               this@AddBankCardFragment.bankInfo = data
                val selectBank = getCachedView(R.id.bank_name_tv) as ModelBankCardItem1
                selectBank.setBankInfo(this@AddBankCardFragment.bankInfo)
                selectBankDialog?.dismiss()
            }

            override fun onClickPayMethod(data: PaymentMethod) {
                val tempBankInfo = BankInfo()
                tempBankInfo.bankUrl = data.bankUrl
                tempBankInfo.bankName = data.bankName
                tempBankInfo.bankCode = data.bankCode
                (getCachedView(R.id.card_num_et) as EditText).setText(data.cardNo)
                this@AddBankCardFragment.bankInfo = tempBankInfo
                val selectBank = getCachedView(R.id.bank_name_tv) as ModelBankCardItem1
                selectBank.setBankInfo(this@AddBankCardFragment.bankInfo)
                selectBankDialog?.dismiss()
            }
        })
        (getCachedView(R.id.bank_name_tv) as ModelBankCardItem1).setOnClickListener(nextClickListener)

        // Sets Next's state once for the form as it stands after setup and before any input.
        updateNextButtonState()
        (getCachedView(R.id.card_num_et) as EditText).setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                updateNextButtonState()
            }
        }
        (getCachedView(R.id.card_num_et) as EditText)?.addTextChangedListener(
            object : TextWatcher {
                var oldCardText: String? = null
                // Hides the card error, and once the text has 4 or more characters regroups the
                // digits in fours and restores the cursor. Then it refreshes Next, sets the CVV
                // length limit for this card number and, at exactly 10 digits, asks for the card's
                // bank.
                override fun afterTextChanged(s: Editable) {
                    val tv_error1 = getCachedView(R.id.tvError1) as TextView
                    tv_error1.setVisible(false)
                    val cardStr = (getCachedView(R.id.card_num_et) as EditText).getSelectionEnd()
                    //格式化卡号.
                    val removedCardNumWS =removeSpaces(this@AddBankCardFragment, s.toString().trim { it <= ' ' })
                    //处理空格
                    run {
                        // The watcher is removed around setText so the rewrite does not re-enter
                        // this method. For example, "12345678" builds "1234 5678 " and the
                        // trailing space is cut to "1234 5678".
                        if (s.length >= 4) {
                            (getCachedView(R.id.card_num_et) as EditText).removeTextChangedListener(this)
                            //格式化卡号后的长度
                            val sb = StringBuilder()
                            for (i in 0 until removedCardNumWS.length) {
                                sb.append(removedCardNumWS[i])
                                if (((i + 1) % 4) == 0) {
                                    sb.append(" ")
                                }
                            }
                            var cardWS = sb.toString()
                            if (cardWS.endsWith(" ")) {
                                cardWS = cardWS.substring(0, cardWS.length - 1)
                            }
                            val  edit = (getCachedView(R.id.card_num_et) as EditText)
                            edit.setText(cardWS)
                            edit.addTextChangedListener(this)
                            val cardNumLength = cardWS.length
                            try {
                                // The old cursor end is kept, clamped to the new length, when the
                                // text is unchanged, the digits are unchanged, or digits were
                                // removed. When digits were added the cursor moves to the end. If
                                // setSelection throws, the cursor goes to the length capped at 19.
                                if (isBothEmptyOrEqual(this@AddBankCardFragment, oldCardText, cardWS)) {
                                    edit.setSelection(if (cardStr >= cardNumLength) cardNumLength else cardStr)
                                } else {
                                    val oldString = removeSpaces(this@AddBankCardFragment, oldCardText)
                                    val newString = removedCardNumWS
                                    if (isBothEmptyOrEqual(this@AddBankCardFragment, oldString, newString)) {
                                        edit.setSelection(if (cardStr >= cardNumLength) cardNumLength else cardStr)
                                    } else if (newString.length < oldString.length) {
                                        edit.setSelection(if (cardStr >= cardNumLength) cardNumLength else cardStr)
                                    } else {
                                        edit.setSelection(cardNumLength)
                                    }
                                }
                            } catch (e: java.lang.Exception) {
                                edit.setSelection(if (cardNumLength > 19) 19 else cardNumLength)
                            }
                        }
                    }
                    updateNextButtonState()
                    (getCachedView(R.id.cvv_et) as EditText).setFilters(arrayOf<InputFilter>(
                            InputFilter.LengthFilter(AppCommonUtils.getCvvLength((getCachedView(R.id.card_num_et) as EditText).text.toString()))))

                    //根据卡获取开户行
                    val cardNo = getCardNo()
                    // Fires each time the spaceless number is exactly 10 characters long, whether
                    // reached by typing or deleting; the reply arrives in
                    // handleGetBankInfoByCardNoRsp.
                    if (cardNo.length == 10) {
                        val presenter = mPresenter
                        presenter?.getBankInfoByCardNo(cardNo)
                    }
                }
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    // Keeps the pre-edit text for the cursor rule in afterTextChanged.
                    oldCardText = s.toString()
                }
                // Medium weight for any non-blank text, regular weight for blank text.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    val cardNumEt = getCachedView(R.id.card_num_et) as EditText
                    cardNumEt.setTypeface(Typeface.create(
                            if (TextUtils.isEmpty(s.toString().trim())) "sans-serif" else "sans-serif-medium",
                            Typeface.NORMAL
                    ))
                }
            }
        )
        val cvvIv = getCachedView(R.id.cvv_et)  as EditText
        cvvIv.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Any CVV edit hides the CVV error and re-evaluates Next.
            override fun afterTextChanged(s: Editable) {
                updateNextButtonState()
                val cvvTip = getCachedView(R.id.tvError3) as TextView
                cvvTip.setVisible(false)
            }
        })
        (getCachedView(R.id.cvv_et) as EditText).setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                updateNextButtonState()
            }
        }
        val selectBankCard = getCachedView(R.id.bank_name_tv) as ModelBankCardItem1
        // Watches the bank row's name text, so every path that changes the bank also re-evaluates
        // Next.
        selectBankCard.tvBankName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                updateNextButtonState()
            }
        })
        val tv_cvv_title = getCachedView(R.id.tvCvvTitle) as IconicsTextView
        // Opens the CVV help dialog defined at the end of this class.
        tv_cvv_title.setOnClickListener { CheckCvvDialog(activity).show() }
        // Offers to restore a saved draft. Cancel deletes it, and confirm copies its card number
        // and CVV into the fields while leaving the draft stored. Decryption or parsing exceptions
        // are swallowed and no dialog is shown.
        try {
            val preUtils = SPUtils.getInstance("draft_record")
            val key = preUtils.getString("_key_bank_draft")
            if (!key.isNullOrEmpty()) {
                val b = JsonUtils.getInstance()
                val req = b.fromJson(AesUtilsV2.decrypt(SecurityUtils.getAesKey(), key), PayByOrderReq::class.java)
                if (req != null) {
                    draftDialogBuilder = Builder(requireContext())
                    draftDialogBuilder?.setMessage(R.string.core_draft_tips)
                    draftDialogBuilder?.let {
                        it.negativeText = resources.getString(R.string.core_cancel)
                        it.negativeListener = View.OnClickListener {
                            SPUtils.getInstance("draft_record").remove("_key_bank_draft")
                        }
                    }
                    draftDialogBuilder!!.positiveText = resources.getString(R.string.core_confirm)
                    draftDialogBuilder!!.positiveListener = View.OnClickListener {
                        (getCachedView(R.id.card_num_et) as EditText).setText(req.payerCardNo)
                        (getCachedView(R.id.cvv_et) as EditText).setText(req.payerCardCvv)
                    }

                    draftDialog = draftDialogBuilder?.show()
                }
            }
        } catch (e: Exception) {
        }
        return 0
    }



    override fun createPresenter(): IBasePresenter<*> {
        return AddNewCardPresenter()
    }

    /**
     * 更新下一步按钮状态.
     */
    private fun updateNextButtonState() {
        // Next is enabled only when a bank is chosen and the expiry text, the CVV and the
        // spaceless card number are all non-empty; the checks stop at the first empty one.
        var enable = true
        if (bankInfo == null) {
            enable = false
        } else {
            val tvExpire = getCachedView(R.id.valid_date_tv) as TextView?
            if (TextUtils.isEmpty(tvExpire?.text)) {
                enable = false
            } else {
                val cvvIv = getCachedView(R.id.cvv_et) as EditText?
                if (TextUtils.isEmpty(cvvIv?.text)) {
                    enable = false
                } else {
                    val cardNo = getCardNo()
                    if (TextUtils.isEmpty(cardNo)) {
                        enable = false
                    }
                }
            }
        }
        val btnNext = getCachedView(R.id.next_bt) as RoundedTextView?
        btnNext?.setEnabled(enable)
    }

    /**
     * Code 91 is the verification screen: RESULT_OK marks verification done and binds. Code 1000
     * takes a BankInfo from the "BANK_CARD_INFO" extra when present, and re-evaluates Next whether
     * or not one was there.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode){
            91 -> {
                if (resultCode == Activity.RESULT_OK) {
                    isAuthSuccess = true
                    bindBankCard()
                }
            }
            1000->{
                if(data != null && null != data.getParcelableExtra<BankInfo>("BANK_CARD_INFO")){
                    this.bankInfo =  data.getParcelableExtra<BankInfo>("BANK_CARD_INFO")
                    val modelBankCardItem = getCachedView(R.id.bank_name_tv) as ModelBankCardItem1?
                    modelBankCardItem?.setBankInfo(this@AddBankCardFragment.bankInfo)
                }
                updateNextButtonState()
            }
        }

    }

    /**
     * Sends no request while no bank is chosen. The request carries the spaceless card number,
     * CVV, expiry as plain numbers (month 5 stays "5"), the PIN from event 339 and the bank code.
     */
    private fun bindBankCard() {
        if (bankInfo == null) {
            return
        }
        val bindCardReq = BindBankCardReq()
        bindCardReq.cardNo = getCardNo()
        val cvvIv = getCachedView(R.id.cvv_et) as EditText?
        bindCardReq.cardCvv = cvvIv?.text.toString()
        bindCardReq.cardExpiryYear = expiryYear.toString()
        bindCardReq.cardExpiryMon = expiryMonth.toString()
        bindCardReq.cardPin = mCardPin
        bindCardReq.bankCode = bankInfo?.bankCode
        val presenter = mPresenter
        presenter?.bindBankCard(bindCardReq)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    /**
     * Both subscribers receive every MessageEvent on the main thread and each filters by type;
     * type 339 stores the PIN and restarts the Next chain from checkInputBankCard.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent?) {
        if (event == null) {
            return
        }
        if (event.eventType == 339) {
            mCardPin = event.eventContent
            checkInputBankCard()
        }
    }

    override fun onPause() {
        super.onPause()
        // With the callback cleared while paused, onConfirmClick runs only between onResume and
        // onPause.
        monthPickDialog?.setCallBack(null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivePushMessage(event: MessageEvent?) {
        if (event == null) {
            return
        }
        // Event types 7 and 6 close the screen.
        if (event.eventType == 7 || event.eventType == 6) {
            activity?.finish()
        }
    }

    override fun onResume() {
        super.onResume()
        monthPickDialog?.setCallBack(this@AddBankCardFragment)
    }

    /**
     * When BaseApplication.isNG() holds, the server first checks the card number against the
     * chosen bank code and handleCheckInputBankCardInfoRsp continues. Otherwise the chain goes
     * straight to the bind-count check.
     */
    private fun checkInputBankCard() {
        if (BaseApplication.isNG())          {
            val presenter = mPresenter
            presenter?.checkInputBankCardInfo(CheckBankCardInfoReq(
                            1,
                            getCardNo(),
                            bankInfo?.bankCode,
                            "0"
                    ))
        } else {
            checkCardBindNum()
        }
    }

    override fun showLoadingView(cancelable: Boolean) {
        showLoadingDialog(cancelable)
    }

    /**
     * A successful reply with flag set builds a CheckPayReq and starts PayVerificationActivity
     * with the response, that request and, if a bank is chosen, a display PaymentMethod. Without
     * the flag, order type "7" opens the add-card-complete route with payStatus and an error text.
     * Four listed codes go to afterErrorDialog, three CFRONT codes to a toast, and other failures
     * to an error dialog.
     */
    override fun showPayResult(resp: PayByOrderResp) {
        showLoadingDialog(false)
        if (resp.isSuccess && resp.data != null) {
            val flag = resp.data.flag
            if (flag) {
                val checkPayReq = CheckPayReq()
                // The order number comes from the pay request, or from "orderId" in businessData
                // when the request has none.
                if (TextUtils.isEmpty(nativePayByOrderReq?.orderNo)) {
                    checkPayReq.orderNo = JsonUtils.getJsonString(resp.data.businessData, "orderId")
                } else {
                    checkPayReq.orderNo = nativePayByOrderReq?.orderNo
                }
                checkPayReq.orderType = nativePayByOrderReq?.orderType
                checkPayReq.payId = resp.data.payId
                checkPayReq.subPayId = resp.data.subPayId
                checkPayReq.verifyMethod = resp.data.verifyMethod
                checkPayReq.payRouteId = resp.data.payRouteId
                checkPayReq.url = resp.data.url
                checkPayReq.transType = "28"
                checkPayReq.bankCardNo = getCardNo()
                checkPayReq.bankName = ""
                checkPayReq.payAmount = nativePayByOrderReq?.amount?:0L
                try {
                    // A missing "payFee" gives 0; an exception is printed and feeAmount is left
                    // unset.
                    checkPayReq.feeAmount = JsonUtils.getJsonLong(resp.data.orderData, "payFee") ?: 0L
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val intent = Intent(requireContext(), PayVerificationActivity::class.java)
                intent.putExtra("key_pay_response", resp.data)
                bankInfo?.let {
                    val payMethod = PaymentMethod()
                    payMethod.bankCode = it.bankCode
                    payMethod.bankName = it.bankName
                    payMethod.bankUrl = it.bankUrl
                    payMethod.countryCode = it.countryCode
                    payMethod.payType = 2
                    payMethod.senderAccountType = 5
                    payMethod.cardNo = getCardNo()
                    intent.putExtra("payment_method", payMethod)
                }
                intent.putExtra("verify_content", checkPayReq)
                intent.putExtra("FORCE_NO_NIGHT_MODE", true)
                intent.putExtra("key_extra_used_new_pay_check", false)
                ActivityUtils.startActivity(intent)
            } else {
                if ("7" == nativePayByOrderReq?.orderType) {
                    if (resp.data != null) {
                        val status = JsonUtils.getJsonString(resp.data.businessData, "payStatus")
                        var data: String? = JsonUtils.getJsonString(resp.data.businessData, "errorMsg")
                        // The literal text "null" is treated the same as an empty message.
                        if (TextUtils.isEmpty(data) || TextUtils.equals(data, "null")) {
                            // errorMsg is null那么判断errorCode,如果有,则拿desc
                            data = if (!TextUtils.isEmpty(JsonUtils.getJsonString(resp.data.businessData, "channelErrorCode"))) {
                                JsonUtils.getJsonString(resp.data.businessData, "desc")
                            } else {
                                null
                            }
                        }
                        if ("7" == nativePayByOrderReq?.orderType) {
                            ARouter.getInstance().build("/main/add_card_complete")
                                    .withString("payStatus", status)
                                    .withString("errorMsg", data)
                                    .navigation()
                        }
                    }
                }
            }
        } else {
            val code = resp.respCode
            if ("33000039" == code
                    || "33000040" == code
                    || "33000041" == code
                    || "33000093" == code) {
                AppCommonUtils.afterErrorDialog(resp.respCode, context, true, resp.respMsg)
            } else {
                if ("CFRONT_700007".equals(resp.respCode, ignoreCase = true)
                        || "CFRONT_700002".equals(resp.respCode, ignoreCase = true)
                        || "CFRONT_700003".equals(resp.respCode, ignoreCase = true)) {
                    ToastUtils.showLong(resp.respMsg)
                } else {
                    showErrorDialog(resp.respMsg)
                }
            }
        }
    }

    /**
     * Stores the picked year and month and shows the picker's text. It shows the invalid-date
     * error when TimeUtils reports that month as before now and clears the error otherwise, then
     * re-evaluates Next.
     */
    override fun onConfirmClick() {
        val select = monthPickDialog?.nowPickDate
        expiryYear = monthPickDialog?.nowPickYear ?: 0
        expiryMonth = monthPickDialog?.nowPickMonth ?: 0
        val tvExpire = getCachedView(R.id.valid_date_tv) as TextView?
        tvExpire?.text = select
        if (TimeUtils.checkDateBeforeNow(expiryYear, expiryMonth)) {
            val tvError2 = getCachedView(R.id.tvError2) as TextView
            setErrorText(tvError2, getString(R.string.core_invalid_date))
        } else {
            (getCachedView(R.id.tvError2) as TextView?)?.let { setErrorText(it, null) }
        }
        updateNextButtonState()
    }


    /**
     * Null or empty text hides the error view; any other text shows the view with that text.
     */
    private fun setErrorText(errView: TextView, str: String?) {
        if (TextUtils.isEmpty(str)) {
            errView.setVisible(false)
        } else {
            errView.setVisible(true)
            errView.text = str
        }
    }

    /**
     * Returns the card field text with every space removed, so "1234 5678" gives "12345678". It
     * returns "" when the view is absent or the field is empty.
     */
    private fun getCardNo(): String {
        val cardNumEt = getCachedView(R.id.card_num_et) as EditText?
        var cardNum = ""
        if (cardNumEt != null) {
            var cardNumStr = (getCachedView(R.id.card_num_et) as EditText).text.toString()
            if (!TextUtils.isEmpty(cardNumStr)) {
                cardNumStr = cardNumStr.replace(" ", "")
                cardNum = cardNumStr
            }
        }
        return cardNum
    }

    /**
     * Writes the form into nativePayByOrderReq with the month padded by formatTwoDigits and trans
     * type "28". It then shows a cancelable loading dialog and sends the request; showPayResult
     * handles the reply.
     */
    private fun payByOrder() {
        nativePayByOrderReq?.apply {
            payType = 2
            reUseable = 0
            payerCardCvv = (getCachedView(R.id.cvv_et) as EditText).text.toString()
            payerCardExpiryMon = formatTwoDigits(expiryMonth)
            payerCardExpiryYear = expiryYear.toString()
            payerCardNo = getCardNo()
            payerBankCode = bankInfo?.bankCode
            transType = "28"
        }
        showLoadingDialog(true)
        val presenter = mPresenter
        presenter?.payByOrderNo(nativePayByOrderReq)
    }

    /**
     * 补位整数
     * @param value 值
     * @return string
     */
    private fun formatTwoDigits(value: Int): String {
        // Pads a one-digit value with a leading zero: 7 gives "07", 11 gives "11".
        return if (value < 10) "0$value" else value.toString()
    }

    /**
     * 检测是否已绑卡
     */
    private fun checkCardBindNum() {
        // Sends the chosen bank code and the spaceless card number; the reply goes to
        // handleCheckCardBindNum.
        val req = CheckCardBindNumReq()
        req.bankCode = bankInfo?.bankCode
        req.cardNo = getCardNo()
        val presenter = mPresenter
        presenter?.checkCardBindNum(req)
    }

    /**
     * Does nothing when the activity is unusable. The dialog is made non-cancelable and is not
     * closed by an outside touch, so the confirm button is left.
     */
    private fun showErrorDialog(content: CharSequence) {
        if (!ActivityUtils.isActivityAvailable(activity)) {
            return
        }
        val builder = Builder(activity)
        builder.setTitle(R.string.core_title_attention)
        builder.iconResId = DrawableIds.cv_icon_dialog_warning
        builder.message = content
        builder.setPositiveButton(R.string.core_payment_confirm)
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Returns the cached view for the id, or else looks it up under the fragment's root and caches
     * a hit. It returns null before the view exists or when the layout lacks the id, and misses
     * are not cached, so a later call looks again.
     */
    fun getCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            val root = this.view
            if (root != null) {
                view = root.findViewById(id)
                if (view != null) {
                    viewCache[id] = view
                }
            }
        }
        return view
    }

    companion object {

        @JvmStatic
        fun isBothEmptyOrEqual(
                fragment:AddBankCardFragment,
                s1: String?,
                s2: String?
        ): Boolean {
            // True when both strings are null or empty, or when s1 is non-empty and equal to s2.
            return TextUtils.isEmpty(s1) && TextUtils.isEmpty(s2) || (!TextUtils.isEmpty(s1)
                    && s1 == s2)
        }

        @JvmStatic
        fun removeSpaces(fragment: AddBankCardFragment, cardNum: String?): String {
            // Null or empty input gives ""; otherwise every space is removed.
            return cardNum?.takeIf { it.isNotEmpty() }?.replace(" ", "")?:""
        }


    }

    /**
     * Inner class, so it holds a reference to the fragment; tapping the OK view dismisses it.
     */
    inner class CheckCvvDialog// CVV 如何查看 Dialog
    (context: Context?) : BaseDialog(context, R.layout.core_layout_how_to_get_cvv) {
        override fun initViews() {
            val okTv = findViewById<View>(R.id.tvOk)
            okTv?.setOnClickListener { dismiss() }
        }
    }
}
