/*
 * Holds the state and helpers shared by the add-bank-account screens: the bank, the account
 * number, the OTP field and its resend timer. Subclasses look up bankInfoItem, accountNoView and
 * mModelSendSms before calling initView, which reads the "bank_info" and "account_no" arguments
 * and fills whichever of those views were set. On success, sendBankAccountEvent turns the same
 * fields into a PaymentMethod and posts it on the default EventBus.
 */
package com.galviza.jalrevo.core.ui.fragment.bankaccount

import android.text.TextUtils
import com.galviza.jalrevo.core.base.BaseMVPFragment
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.core.bean.PaymentMethod
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.ui.activity.AddNewBankAccountActivity
import com.galviza.jalrevo.core.ui.mvp.contract.AddBankAccountContract
import com.galviza.jalrevo.core.viewmodel.ModelBankInfoItem
import com.galviza.jalrevo.custom_view.TitleEditView
import com.galviza.jalrevo.custom_view.model.ModelSendSms
import app.dialog3.DialogBuilder
import logging.Logger2
import org.greenrobot.eventbus.EventBus
import app.payment.AddBankAccountPresenter
import app.resources9.ResourceIds
import app.credit.MultiPurposeCountDownTimer
import app.util.CommonUtils

open class AddBankAccountBaseFragment : BaseMVPFragment<AddBankAccountPresenter>(),
    AddBankAccountContract.IView {
    companion object

    var bankInfoItem: ModelBankInfoItem? = null
    var accountNoView: TitleEditView? = null
    /**
     * lateinit, so subclasses must assign it in initView; getInputOtp copes with it being unset,
     * but startCountDownTimer would throw.
     */
    lateinit var mModelSendSms: ModelSendSms
    var countDownTimer: MultiPurposeCountDownTimer? =
        null

    var bankInfo: BankInfo? = null
    /**
     * Account number from the arguments; when it is empty, sendBankAccountEvent falls back to the
     * text in accountNoView.
     */
    var accountNo: String? = null

    val logTag: String = "AddBankAccountBaseFragment"

    open fun getExtraResourceId(): Int {
        return 0
    }

    override fun createPresenter(): AddBankAccountPresenter {
        return AddBankAccountPresenter()
    }

    override fun getLayoutId(): Int {
        return 0
    }

    /**
     * Only fills views a subclass has already assigned, so the null-safe chains skip any that were
     * not.
     */
    override fun initView(): Int {
        arguments?.let {
            bankInfo = it.getParcelable("bank_info")
            accountNo = it.getString("account_no")
        }
        bankInfoItem?.let {
            bankInfo?.let { info ->
                it.tvBankName.text = info.bankName
                CommonUtils.loadBankLogo(it.ivBankLogo, info.bankUrl)
            }
        }
        accountNoView?.setEditText(accountNo)
        return 0
    }

    fun sendBankAccountEvent() {
        val event = MessageEvent(291)
        val bankAccount = PaymentMethod()
        bankAccount.payType = 7
        bankAccount.senderAccountType = 6
        bankAccount.reUseable = 0
        // A non-empty argument wins over typed text; with neither, both account number fields stay
        // unset.
        if (!TextUtils.isEmpty(accountNo)) {
            bankAccount.bankAccountNo = accountNo
            bankAccount.cardNo = accountNo
        } else {
            accountNoView?.let {
                bankAccount.bankAccountNo = it.getEditText()
                bankAccount.cardNo = accountNoView?.getEditText()
            }
        }
        bankInfo?.let {
            bankAccount.bankCode = it.bankCode
            bankAccount.bankName = it.bankName
            bankAccount.bankUrl = it.bankUrl
        }
        event.eventObj = bankAccount
        // extraData1 is copied only when the host is AddNewBankAccountActivity; under any other
        // host eventContent is left as it is.
        if (activity is AddNewBankAccountActivity) {
            event.eventContent =
                (activity as AddNewBankAccountActivity).extraData1
        }
        EventBus.getDefault().post(event)
    }

    /**
     * Returns an empty string instead of throwing, for example when mModelSendSms is not yet
     * assigned, so callers treat that as no input.
     */
    fun getInputOtp(): String {
        return try {
            mModelSendSms.editText.editableText.toString()
        } catch (e: java.lang.Exception) {
            Logger2.e(logTag, "getInputOTP: ", e)
            ""
        }
    }

    fun showAttentionDialog(message: CharSequence) {
        val dialogBuilder = DialogBuilder(context)
        dialogBuilder.setTitle(ResourceIds.core_title_attention)
        dialogBuilder.cancelable = true
        dialogBuilder.message = message
        dialogBuilder.setPositiveButton(
            ResourceIds.core_confirm, null)
        val dialog = dialogBuilder.create()
        // These calls on the created dialog come after the builder's cancelable flag, so a back
        // press or an outside tap does not close it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Any running timer is cancelled and dropped before a new one starts, so repeated OTP sends
     * never leave two timers counting.
     */
    fun startCountDownTimer() {
        mModelSendSms.tvSendSms.tag = true
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            mModelSendSms.tvSendSms.tag = false
            countDownTimer = null
        }
        countDownTimer = MultiPurposeCountDownTimer(this, 1)
        countDownTimer!!.start()
    }
}
