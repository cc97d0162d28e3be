/*
 * Lets the user pick a bank and enter an account number, checks the pair with the server, then
 * either adds or binds the account. Banks come from a select-bank activity (request 100) or from
 * SelectBankDialogV2, and every route ends in onChooseBankClick. Next sends
 * checkInputBankAccountInfo. Its handler then branches on isMeBindBankCard. One branch goes
 * checkCardBindNum, then the authentication screen (request 91), then bindAccount and
 * handleBindResult. The other goes addBankAccount, then handleAddBankAccountResult. The inherited
 * bankInfo and accountNo fields hold the selection across resumes, alongside the loaded bankList,
 * paymentMethods and the pendingChangeName and bindAfterCheck flags.
 */
package com.galviza.jalrevo.core.ui.fragment.bankaccount

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.callback.ActionClickListener2
import app.dialog3.Builder
import app.log.Logger
import app.payment.AddBankAccountPresenter
import app.resourceids.LayoutIds
import app.resourceids.ViewIds
import app.resources9.ResourceIds
import app.dialog3.DialogBuilder
import app.util.AppCommonUtils
import app.util.IntentFactory
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.PaymentMethod
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.bean.req.AddBankAccountReq
import com.galviza.jalrevo.core.bean.req.BindBankAccountReq
import com.galviza.jalrevo.core.bean.req.CheckBankCardInfoReq
import com.galviza.jalrevo.core.bean.req.CheckCardBindNumReq
import com.galviza.jalrevo.core.bean.req.QueryBankListReq
import com.galviza.jalrevo.core.bean.rsp.AddPayBankAccRsp
import com.galviza.jalrevo.core.bean.rsp.BindActionRsp
import com.galviza.jalrevo.core.bean.rsp.CheckBankCardInfoRsp
import com.galviza.jalrevo.core.dialog.SelectBankDialog
import com.galviza.jalrevo.core.dialog.SelectBankDialogV2
import com.galviza.jalrevo.core.ui.fragment.AddBankAccountFragment
import com.galviza.jalrevo.core.viewmodel.ModelBankCardItem1
import com.galviza.jalrevo.custom_view.ColorIds
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.RoundedTextView
import com.galviza.jalrevo.custom_view.TitleEditView
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.SPUtils
import org.greenrobot.eventbus.EventBus
import com.galviza.jalrevo.core.R

/**
 * 绑定银行卡页面
 */
class AddBankAccountSelectBankFragment : AddBankAccountBaseFragment(), TextWatcher, View.OnClickListener,
    SelectBankDialog.CallBack {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Looked up on first use, so it must not be read before the layout is inflated; every caller
     * reaches it through a safe call.
     */
    private val nextButton by lazy { findViewById<RoundedTextView>(ViewIds.tvNext) }
    /**
     * Built once in initData and only shown in me-bind mode; handleBankList and
     * handlePaymentMethods refresh it only while it is showing.
     */
    var bankSelectDialog: SelectBankDialogV2? = null
    /**
     * Read from the "me_bind_bank_card" argument. It selects the bind flow over the add flow on
     * Next, skips local account-number checks, shows the hint and chooses which bank list loadData
     * queries.
     */
    private var isMeBindBankCard = false
    /**
     * Filled by handlePaymentMethods and may stay null; it is passed to the dialog as is.
     */
    private var paymentMethods: List<PaymentMethod>? = null
    private val bankCardItem by lazy { findViewById<ModelBankCardItem1>(ViewIds.itemBankInfo) }
    private val errorView by lazy { findViewById<TextView>(R.id.llErrorLayout) }
    private val hintView by lazy { findViewById<TextView>(ViewIds.tvHint) }
    private val accountEditView by lazy { findViewById<TitleEditView>(R.id.accountEditView) }
    /**
     * Set when adding the account needs a name change; onResume retries addBankAccount once on
     * return and then clears it.
     */
    private var pendingChangeName = false
    /**
     * Stays empty until handleBankList delivers a non-null list; while empty the dialog shows its
     * loading state and findBankByCode finds nothing.
     */
    private var bankList: List<BankInfo> = ArrayList()
    /**
     * Becomes true once the authentication screen returns OK, so later successful bind-number
     * checks bind directly instead of opening authentication again.
     */
    private var bindAfterCheck = false

    /**
     * Any edit hides the error line. The font is regular sans-serif for blank text (e.g. "  ") and
     * medium once any non-space character is typed.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        errorView?.visibility = View.GONE
        accountEditView?.editTextView?.typeface =
            Typeface.create(
                if (TextUtils.isEmpty(s.toString().trim())) "sans-serif" else "sans-serif-medium",
                Typeface.NORMAL
            )
    }

    override fun afterTextChanged(s: Editable?) {
        // The hint appears only in me-bind mode and only when the text is non-empty.
        hintView?.visibility = if ((s?.length ?: 0) > 0 && isMeBindBankCard) {
            View.VISIBLE
        } else {
            View.GONE
        }
        updateNextButton()
        // Keeping the number in the inherited accountNo lets onResume write it back into the
        // field.
        accountNo = bankAccountNo
    }

    override fun getLayoutId(): Int = LayoutIds.core_select_bank_account_fragment

    override fun initData() {
        super.initData()
        arguments?.let {
            // Defaults to false when the argument is absent, which selects the add flow.
            isMeBindBankCard = it.getBoolean("me_bind_bank_card", false)
        }
        // The bank row is read-only. Its value view shares this watcher, so showing a bank name
        // also runs afterTextChanged and refreshes the Next button.
        bankInfoItem?.apply {
            labelView.setText(ResourceIds.core_select_bank_text)
            leftImageView.setImageResource(DrawableIds.cv_bank_account)
            enableEdit(false)
            valueView.addTextChangedListener(this@AddBankAccountSelectBankFragment)
            setOnClickListener(this@AddBankAccountSelectBankFragment)
        }

        accountEditView?.titleView?.let {
            // A zero text size keeps the title view in the layout but shows no text.
            it.textSize = 0f
        }
        accountEditView?.titleView?.setTextColor(ContextCompat.getColor(requireContext(), ColorIds.cv_color_263138))
        accountEditView?.setEdittextBackGround(null)
        nextButton?.setOnClickListener(this)

        // In AO there is no bank row. The empty filter array and plain text input type remove any
        // length or character limits on the account field.
        if (BaseApplication.isAO()) {
            bankCardItem?.visibility = View.GONE
            accountEditView?.setInputFilter(arrayOf<InputFilter>())
            accountEditView?.setInputType(InputType.TYPE_CLASS_TEXT)
        }
        // Registered last, after the AO input changes, so the watcher sees edits made under the
        // final input settings.
        accountEditView?.textWatcher = this

        bankCardItem?.setOnClickListener(this)
        // Both dialog callbacks go through onChooseBankClick and then dismiss the dialog, so a
        // payment method picked here is stored exactly like a bank.
        val dialog = SelectBankDialogV2(requireContext())
        bankSelectDialog = dialog
        dialog.setCallBack(object : SelectBankDialogV2.CallBack {
            override fun onChooseBankClick(bankInfo: BankInfo?) {
                this@AddBankAccountSelectBankFragment.onChooseBankClick(bankInfo)
                dialog.dismiss()
            }

            override fun onClickPayMethod(paymentMethod: PaymentMethod) {
                // A payment method is not a BankInfo: its name, logo URL and code make one, as on
                // the bind-account screen.
                val bank = BankInfo()
                bank.bankName = paymentMethod.bankName
                bank.bankUrl = paymentMethod.bankUrl
                bank.bankCode = paymentMethod.bankCode
                this@AddBankAccountSelectBankFragment.onChooseBankClick(bank)
                dialog.dismiss()
            }
        })
    }

    /**
     * Runs the pending name-change retry first, then puts the saved bank and account number back
     * on screen.
     */
    override fun onResume() {
        super.onResume()
        if (pendingChangeName) {
            // The retry needs an authenticated user. The flag is cleared either way, so a later
            // resume never repeats it.
            if (BaseApplication.getInstance().user.isAuthenticated) {
                addBankAccount()
            }
            pendingChangeName = false
        }
        if (bankInfo != null) {
            onChooseBankClick(bankInfo)
        }
        if (accountNo != null) {
            accountEditView?.setEditText(accountNo)
        }
    }

    /**
     * Only the AO visibility and the initial button state are set here; the returned 0 is not used
     * by anything shown.
     */
    override fun initView(): Int {
        if (BaseApplication.isAO()) {
            bankCardItem?.visibility = View.GONE
        }
        updateNextButton()
        return 0
    }

    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        val id = v.id
        // The chosen bank comes back in onActivityResult under request code 100.
        if (id == ViewIds.itemBankInfo) {   //点击“选择银行”
            val bankPostcard: Postcard = ARouter.getInstance()
                .build("/sm/select_bank_activity")
                .withInt("bank_list_type", 4)
                .withInt("extra_type", 1)
            startActivityForResult(IntentFactory.createIntent(context, bankPostcard), 100)
        } else if (id == ViewIds.tvNext) {
            // Local checks run only outside me-bind mode; in me-bind mode the server check alone
            // validates the number.
            if (!isMeBindBankCard) {
                val accountNo = bankAccountNo
                if (TextUtils.isEmpty(accountNo)) {
                    accountEditView?.setError(getString(ResourceIds.core_invalid_bank_account_number))
                    errorView?.text = getString(ResourceIds.core_invalid_bank_account_number)
                    errorView?.visibility = View.VISIBLE
                    return
                }
                // In NG the number must be exactly 10 characters: a 9-character "012345678" shows
                // the error and no request is sent.
                if (BaseApplication.isNG() && accountNo.length != 10) {
                    accountEditView?.setError(getString(ResourceIds.core_invalid_bank_account_number))
                    errorView?.text = getString(ResourceIds.core_invalid_bank_account_number)
                    errorView?.visibility = View.VISIBLE
                    return
                }
                errorView?.visibility = View.GONE
            }
            // Nothing is sent when no bank is chosen, except in AO, where the button can be
            // enabled without a bank and the request goes out with a null bankCode.
            if (bankInfo != null || BaseApplication.isAO()) {
                // The response arrives in handleCheckInputBankAccountInfoRsp together with this
                // request, whose bankCode is compared there.
                val request = CheckBankCardInfoReq(1, bankAccountNo, bankInfo?.bankCode, "1")
                presenter?.checkInputBankAccountInfo(request)
            }
        } else if (id == ViewIds.bank_name_tv) {
            // Preselects the current bank before showing. If the bank list has not arrived, the
            // dialog shows loading until handleBankList fills it.
            if (isMeBindBankCard) {     //打开 选择银行 dialog
                bankInfo?.let { info ->
                    bankSelectDialog?.initNowSelectedBankCard(info)
                }
                bankSelectDialog?.show()
                if (bankList.isEmpty()) {
                    bankSelectDialog?.setLoading()
                } else {
                    bankSelectDialog?.setBankCardInfos(bankList)
                    bankSelectDialog?.setPayBankAccount(paymentMethods)
                }
            } else {
                val bankPostcard: Postcard = ARouter.getInstance()
                    .build("/sm/select_bank_activity")
                    .withInt("bank_list_type", 4)
                    .withInt("extra_type", 1)
                startActivityForResult(IntentFactory.createIntent(context, bankPostcard), 100)
            }
        }
    }

    /**
     * Enabled only when a bank is chosen (or in AO) and the field is non-empty. For example, in AO
     * with "123" typed and no bank, the button is enabled.
     */
    private fun updateNextButton() {
        var enabled = bankInfo != null || BaseApplication.isAO()
        enabled = enabled && !TextUtils.isEmpty(bankAccountNo)
        nextButton?.isEnabled = enabled
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * 检查账号是否已经绑定了
     */
    fun checkCardBindNum() {
        // Sends nothing without a bank outside AO; the result arrives in handleCheckCardBindNum.
        if(BaseApplication.isAO() || bankInfo!=null){
            val req = CheckCardBindNumReq()
            req.bankCode = bankInfo?.bankCode
            req.bankAccountNo = bankAccountNo
            presenter?.checkCardBindNum(req)
        }
    }
    /**
     * On success the first pass opens authentication (request 91), and passes after that bind
     * directly. Any other result shows the server message.
     */
    override fun handleCheckCardBindNum(rsp: CommonResult?) {
        super.handleCheckCardBindNum(rsp)
        if (rsp?.isSuccess == true) {
            if (bindAfterCheck) {
                bindAccount()
            } else {
                try {
                    startActivityForResult(AppCommonUtils.buildAuthenticationIntent(context), 91)
                } catch (e: Exception) {
                    Logger.e(TAG, "clickNext: ", e)
                }
            }
        } else {
            showAttentionDialog(rsp!!.respMsg)
        }
    }

    /**
     * Both modes share one pattern. Success with no data, or with the same bank code as requested,
     * continues. A different code, e.g. chosen "A" but the server says "B", asks the user first. A
     * null response is ignored.
     */
    override fun handleCheckInputBankAccountInfoRsp(
        request: CheckBankCardInfoReq?,
        response: CheckBankCardInfoRsp?
    ) {
        if (response == null) {
            return
        }
        if (isMeBindBankCard) {
            if (response.isSuccess) {
                if (response.data == null) {
                    checkCardBindNum()
                } else if (request!!.bankCode == response.data.bankCode) {
                    checkCardBindNum()
                } else {
                    val builder = Builder(context)
                    builder.setTitle(ResourceIds.core_title_attention)
                    builder.cancelable = true
                    builder.setMessage(ResourceIds.core_msg_wrong_bank_selected)
                    builder.setPositiveButton(ResourceIds.core_yes) { _ ->
                        // switch to the bank the account number belongs to, then continue
                        findBankByCode(response.data.bankCode)?.let { onChooseBankClick(it) }
                        checkCardBindNum()
                    }
                    builder.setNegativeButton(ResourceIds.core_no, null)
                    builder.show()
                }
            } else {
                // In me-bind mode every failure only shows the message; the BVN case exists only
                // in the add flow below.
                showAttentionDialog(response.respMsg)
            }
        } else {
            if (response.isSuccess) {
                if (response.data == null) {
                    addBankAccount()
                } else if (request!!.bankCode == response.data.bankCode) {
                    addBankAccount()
                } else {
                    val builder = Builder(context)
                    builder.setTitle(ResourceIds.core_title_attention)
                    builder.cancelable = true
                    builder.setMessage(ResourceIds.core_msg_wrong_bank_selected)
                    builder.setPositiveButton(ResourceIds.core_yes) { _ ->
                        // switch to the bank the account number belongs to, then continue
                        findBankByCode(response.data.bankCode)?.let { onChooseBankClick(it) }
                        addBankAccount()
                    }
                    builder.setNegativeButton(ResourceIds.core_no, null)
                    builder.show()
                }
            } else {
                // This response code gets the dialog with an add-BVN action instead of a plain
                // message.
                if ("CFRONT_800107" == response.respCode) {
                    val bvnMessage = response.respMsg
                    showBvnDialog(bvnMessage)
                } else {
                    showAttentionDialog(response.respMsg)
                }
            }
        }
    }

    /**
     * The positive button hands off to ActionClickListener2(22); cancel only closes the dialog.
     */
    private fun showBvnDialog(bvnMessage: String) {
        val builder = Builder(context)
        builder.setTitle(ResourceIds.core_tips)
        builder.message = bvnMessage
        builder.setNegativeButton(ResourceIds.core_cancel, null)
        builder.setPositiveButton(ResourceIds.core_add_bvn, ActionClickListener2(22))
        builder.show()
    }

    /**
     * Returns without a request when no bank is chosen. Only NG sends the add request, whose
     * result arrives in handleAddBankAccountResult.
     */
    fun addBankAccount() {
        val info = bankInfo ?: return
        if (BaseApplication.isNG()) {
            val req = AddBankAccountReq()
            req.bankCode = info.bankCode
            req.bankAccountNo = bankAccountNo
            presenter?.addBankAccount(req)
        }
    }

    /**
     * Checks verifyMethod first ("ChangeName", then "BVN"), then status 1; any other successful
     * result opens the NG follow-up fragment.
     */
    override fun handleAddBankAccountResult(rsp: AddPayBankAccRsp?) {
        if (rsp == null) {
            return
        }
        if (rsp.isSuccess) {
            if (rsp.data.verifyMethod == "ChangeName") {
                // Set before navigating, so returning to this screen makes onResume retry the add.
                pendingChangeName = true
                ScreenHelpers.buildRouteWithInt(
                    2,
                    "/coreImpl/modify_real_name_alert",
                    "extra_type"
                )
                    .withString("extra_message", rsp.respMsg)
                    .withString("extra_data", rsp.data.changeNameToken)
                    .navigation()
            } else if (rsp.data.verifyMethod == "BVN") {
                (parentFragment as AddBankAccountFragment).childFragmentManager.beginTransaction()
                    .replace(ViewIds.fragmentContainer, AddUbaBankAccountFragment.newInstance(bankInfo!!, bankAccountNo))
                    .addToBackStack(null)
                    .commitAllowingStateLoss()
            } else if (rsp.data.status == 1) {
                // Status 1 means nothing more is needed, so the account event goes out and the
                // activity closes.
                sendBankAccountEvent()
                activity?.finish()
            } else {
                (parentFragment as AddBankAccountFragment).childFragmentManager.beginTransaction()
                    .replace(ViewIds.fragmentContainer, AddBankAccountNgFragment.newInstance(bankInfo!!, bankAccountNo))
                    .addToBackStack(null)
                    .commitAllowingStateLoss()
            }
        } else {
            if ("CFRONT_800107" == rsp.respCode) {
                showBvnDialog(rsp.respMsg)
            } else {
                showAttentionDialog(rsp.respMsg)
            }
        }
    }

    /**
     * The bind failed with a retryable code: the positive button binds the account again, the
     * negative one only closes the dialog.
     */
    private fun showRetryDialog(message: String?, retryText: String, cancelText: String) {
        val dialogBuilder = DialogBuilder(context)
        dialogBuilder.setTitle(ResourceIds.core_title_attention)
        dialogBuilder.message = message
        dialogBuilder.positiveText = retryText
        dialogBuilder.positiveListener = View.OnClickListener { bindAccount() }
        dialogBuilder.negativeText = cancelText
        val dialog = dialogBuilder.create()
        // The dialog can only be closed with its buttons, so the user must choose between retrying
        // and cancelling.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Uses the same guard as checkCardBindNum. The bank code is null in AO without a bank, and the
     * result arrives in handleBindResult.
     */
    private fun bindAccount() {
        if (!BaseApplication.isAO() && bankInfo == null) {
            return
        }
        val req = BindBankAccountReq()
        req.bankCode = bankInfo?.bankCode
        req.bankAccountNo = bankAccountNo
        presenter?.bindBankAccount(req)
    }

    /**
     * A successful response with a token opens the name-change alert instead of finishing. The
     * result page opens only on success without a token.
     */
    override fun handleBindResult(response: BindActionRsp) {
        if (response.isSuccess) {
            if (!TextUtils.isEmpty(response.token)) {
                ScreenHelpers.buildRouteWithInt(
                    2,
                    "/coreImpl/modify_real_name_alert",
                    "extra_type"
                )
                    .withString("extra_message", response.respMsg)
                    .withString("extra_data", response.token)
                    .navigation()
            } else {
                sendBankAccountEvent()

                // Raises the stored count from zero or less to 1 and leaves any positive count as
                // it is.
                if (SPUtils.getInstance().getInt("KEY_WITHDRAW_ACCOUNT_NUM") <= 0) {
                    SPUtils.getInstance().put("KEY_WITHDRAW_ACCOUNT_NUM", 1)
                }
                EventBus.getDefault().post(MessageEvent(9, ""))
                val commonResultPage: Postcard = ARouter.getInstance().build("/core/common_result")

                commonResultPage.withInt("extra_result", 1)
                    .withString("extra_title", getString(ResourceIds.core_success))
                    .withString(
                        "extra_message",
                        getString(ResourceIds.core_msg_bind_account_success)
                    )
                    .withString(
                        "extra_Btn1Text",
                        getString(ResourceIds.core_complete)
                    )
                    .withInt(
                        "extra_Btn1Text_action",
                        1
                    )
                    .withBoolean("extra_flag", true)
                    .navigation()
            }
        } else {
            // This code is compared ignoring case and opens the retry dialog; every other failure
            // opens the failure result page.
            if ("MEMBER_100009".equals(response.respCode, ignoreCase = true)) {
                showRetryDialog(
                    response.respMsg,
                    resources.getString(ResourceIds.core_try_again),
                    resources.getString(ResourceIds.core_cancel)
                )
            } else {
                val commonResultPage: Postcard = ScreenHelpers.buildRouteWithInt(
                    3,
                    "/core/common_result",
                    "extra_result"
                )
                    .withString(
                        "extra_title",
                        getString(ResourceIds.core_failed)
                    )
                    .withString(
                        "extra_message",
                        response.respMsg
                    )
                    .withString(
                        "extra_Btn1Text",
                        getString(ResourceIds.core_try_again)
                    )
                    .withInt(
                        "extra_Btn1Text_action",
                        1
                    )
                    .withString(
                        "extra_Btn2Text",
                        getString(ResourceIds.core_cancel)
                    )
                commonResultPage.withInt(
                    "extra_Btn2Text_action",
                    5
                )
                // The cancel button carries the parent activity's class name only when one is
                // found.
                val topActivity = ActivityUtils.getParentActivity(requireActivity())
                if (topActivity != null) {
                    commonResultPage.withString(
                        "extra_Btn2Text_page",
                        topActivity.javaClass.name
                    )
                }
                commonResultPage.navigation()
            }
        }
    }

    /**
     * Request 100 returns a picked bank and 91 returns from authentication; a result other than OK
     * does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        when (requestCode) {
            100 -> if (resultCode == Activity.RESULT_OK) {
                // An OK result is expected to carry an intent, because the force unwrap throws on
                // null.
                onChooseBankClick(intent!!.getParcelableExtra<BankInfo>("BANK_CARD_INFO"))
            }
            91 -> if (resultCode == Activity.RESULT_OK) {
                // Set before binding, so the next successful bind-number check skips
                // authentication.
                bindAfterCheck = true
                bindAccount()
            }
            else -> {}
        }
    }

    /**
     * A null argument clears bankInfo but leaves the bank row showing the previous bank; the
     * button state is recomputed either way.
     */
    override fun onChooseBankClick(bankCardInfo: BankInfo?) {
        bankInfo = bankCardInfo
        bankCardInfo?.let {
            bankCardItem?.setBankInfo(it)
        }
        updateNextButton()
    }

    /**
     * A null list is ignored, so the previous list stays.
     */
    override fun handleBankList(bankInfos: List<BankInfo>?) {
        if(bankInfos!=null){
            bankList = bankInfos
            if (bankSelectDialog != null && bankSelectDialog!!.isShowing) {
                bankSelectDialog?.setBankCardInfos(bankList)
            }
        }
    }

    /**
     * Null is stored as well; the bank list is pushed again so the open dialog shows both lists
     * together.
     */
    override fun handlePaymentMethods(payBankList: List<PaymentMethod>?) {
        this.paymentMethods = payBankList
        if (bankSelectDialog != null && bankSelectDialog!!.isShowing) {
            bankSelectDialog?.setPayBankAccount(paymentMethods)
            bankSelectDialog?.setBankCardInfos(bankList)
        }
    }

    /**
     * AO loads no lists. Me-bind mode queries list type 2 and the payment methods; the add mode
     * queries type 4 with a second argument of 1.
     */
    override fun loadData() {
        super.loadData()
        if(!BaseApplication.isAO()){
            if (isMeBindBankCard) {
                presenter?.queryBankList(QueryBankListReq(2))
                presenter?.queryPaymentMethod()
            } else {
                presenter?.queryBankList(QueryBankListReq(4, 1))
            }
        }
    }

    override fun createPresenter(): AddBankAccountPresenter {
        return AddBankAccountPresenter()
    }

    /**
     * Finds the bank in the loaded bank list with the given bank code.
     */
    fun findBankByCode(bankCode: String?): BankInfo? {
        if (TextUtils.isEmpty(bankCode)) {
            return null
        }
        for (info in bankList) {
            if (info.bankCode == bankCode) {
                return info
            }
        }
        return null
    }

    /**
     * The raw field text, not trimmed, or "" when the view or its text is missing, so " 1" counts
     * as non-empty.
     */
    private val bankAccountNo: String
        get() = accountEditView?.getEditText() ?: ""
}
