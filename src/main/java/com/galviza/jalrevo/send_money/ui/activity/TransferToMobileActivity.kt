/*
 * Sends money to, or requests money from, a recipient known either by a phone number alone or
 * through a member lookup. processLogic routes the member-detail, limits and verification results
 * to TransferResultHandler, sends order results to onCreateOrder, and closes the screen when
 * mobileData emits. With a phone number and no member id, it builds sendMobileReq locally and
 * fills the header; otherwise it queries member details. onTransferReady checks the typed amount
 * against balanceAndLimit, then either verifies payment for a send or creates a request-money
 * order directly, and createOrder builds the send order from sendMobileReq. refreshRecipientView
 * and createOrder do nothing while sendMobileReq is null, and onTransferReady does nothing while
 * balanceAndLimit is null.
 */
package com.galviza.jalrevo.send_money.ui.activity

import com.galviza.jalrevo.core.base.ResultState
import app.send.listeners.TransferResultHandler
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.camera.core.impl.utils.executor.CommonHelpers
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.BalanceAndLimitResp
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.send_money.bean.ConfigReq
import com.galviza.jalrevo.send_money.bean.RequestMoneyReq
import com.galviza.jalrevo.send_money.bean.SendMobileReq
import com.galviza.jalrevo.send_money.bean.VerifyPaymentInfoReq
import com.galviza.jalrevo.send_money.bean.event.TransactionEvent
import com.galviza.jalrevo.send_money.bean.req.MemberDetailReq
import com.galviza.jalrevo.send_money.bean.req.TransferCreateOrderReq
import com.galviza.jalrevo.send_money.bean.resp.MemberDetailResp
import com.galviza.jalrevo.send_money.viewmodel.TransferToMobileViewModel
import com.galviza.jalrevo.util.ToastUtils
import app.sendmoney.recipient.CreateOrderCall
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import fk.StringRes
import app.util.CommonUtils
import app.view.gone

@Route(path = "/sm/trans_to_mobile")
@Deprecated(message = "已废弃,这里涉及QrCard的业务,待业务方确认是否可以删除")
class TransferToMobileActivity : TransferToBaseActivity<TransferToMobileViewModel>() {

    /**
     * Its emptiness picks the path in processLogic, and it is sent as payeeMemberId in both
     * verification and the send order.
     */
    @JvmField
    @Autowired(name = "MEMBER_ID")
    var memberId: String? = null

    /**
     * Used as the order's account number only when businessType is 5.
     */
    @JvmField
    @Autowired(name = "phone_number")
    var phoneNumber: String? = null

    /**
     * The member lookup key for business types other than 2 and 4, and the order account number
     * for types other than 2 and 5.
     */
    @JvmField
    @Autowired(name = "extra_data")
    var extraData: String? = null

    /**
     * Defaults to 2. It selects the lookup key, the header layout, the account field sent for
     * verification and the order account number.
     */
    @JvmField
    @Autowired(name = "extra_type")
    var businessType = 2

    /**
     * Only affects the subtitle in the default header branch, where it masks the phone instead of
     * showing its last ten characters.
     */
    @JvmField
    @Autowired(name = "isHideInfo")
    var hideInfo: Boolean = false

    /**
     * True sends verification and then an order; false builds a request-money order directly from
     * onTransferReady.
     */
    @JvmField
    @Autowired(name = "is_send")
    var isSend: Boolean = true

    /**
     * The value "WITHDRAW" switches refreshRecipientView to the withdrawal header; every value is
     * copied into the orders.
     */
    @JvmField
    @Autowired(name = "core_order_source_type")
    var orderSourceType: String = "COMMON"

    var useMemberDetail: Boolean = false
    /**
     * The recipient data behind the header, the limits query and the send order; createOrder
     * writes the amount, locale, currency, purpose and remark into it.
     */
    var sendMobileReq: SendMobileReq? = null
    var balanceAndLimit: BalanceAndLimitResp.BalanceAndLimitData? = null

    /**
     * Each read converts whatever the field holds at that moment, so each use in onTransferReady
     * and createOrder reads the field again.
     */
    val amount: Long
        get() = CommonUtils.doubleToCents(getAmountEditText().getDouble())

    override fun processLogic(bundle: Bundle?) {

        val memberDetailLd = viewModel.memberDetailData
        // Member detail (0), limits (1) and the payee check (2) go through TransferResultHandler.
        memberDetailLd?.observe(this) { TransferResultHandler(this, this, 0).invoke(it as ResultState<*>) }

        val configLd = viewModel.configData
        configLd?.observe(this) { TransferResultHandler(this, this, 1).invoke(it as ResultState<*>) }

        val verifyData = viewModel.verifyData
        verifyData?.observe(this) { TransferResultHandler(this, this, 2).invoke(it as ResultState<*>) }

        CommonHelpers.observeLiveData(this, viewModel.orderData, this, { onCreateOrder(it) }, { }, false, null, 240)

        // Any emission closes the screen whatever its value; the request-money order in
        // onTransferReady targets this stream.
        viewModel.mobileData?.observe(this) { finish() }

        // For example, memberId "" with phoneNumber set takes the local path, while a non-empty
        // memberId always triggers the lookup even if a phone number is also given.
        if (TextUtils.isEmpty(memberId) && !TextUtils.isEmpty(phoneNumber)) {
            useMemberDetail = false
            val phoneModel = SendMobileReq()
            phoneModel.recipientPhone = phoneNumber
            sendMobileReq = phoneModel
            refreshRecipientView()
        } else {
            useMemberDetail = true
            viewModel.queryMemberDetail(
                MemberDetailReq(
                    when (businessType) {
                        // For example, business type 10 looks the member up by extraData.
                        2, 4 -> memberId
                        else -> extraData
                    }, businessType
                )
            ) // 查询会员详情

        }
    }

    private fun onBalanceLimitUpdated(balance: BalanceAndLimitResp.BalanceAndLimitData?) {
        balanceAndLimit = balance
    }

    /**
     * Fills the header from sendMobileReq and then requests limits for the same recipient, so
     * balanceAndLimit is only refreshed after a recipient exists.
     */
    fun refreshRecipientView() {
        val req = sendMobileReq ?: return
        CommonUtils.loadAvatar(avatarView.value as ImageView, req.recipientAvatar)
        (avatarView.value as ImageView).setOnClickListener { }
        // When the picture is empty, that view is left as it was.
        if (!TextUtils.isEmpty(req.relationshipPic)) {
            CommonUtils.loadRemoteImage((confirmButton.value as ImageView), req.relationshipPic)
        }
        val isWithdraw = orderSourceType == "WITHDRAW"//JalreVo Agent提现
        // The withdrawal header hides the verified badge and shows an account number. For type 10
        // it is the last ten characters of req.accountNo; for other types it comes from the phone.
        if (isWithdraw) {
            (verifiedView.value as ImageView).gone()
            getTitleBar().title = getString(StringRes.sm_withdraw_via_jalrevo_agent)
            getAppTitle().text = req.recipientFullName
            //对于palmPay agent提现，显示account no
            var accountNo = CommonUtils.lastTenChars(req.recipientPhone)
            if (businessType == 10) {
                accountNo = CommonUtils.lastTenChars(req.accountNo)
            }
            ScreenHelpers.setJoinedText("Account No.", accountNo, "}", getAppSubTitle())
        } else {
            (verifiedView.value as ImageView).visibility = if (req.isAuthed) View.VISIBLE else View.GONE
            // Type 5 shows the phone as both titles and a warning that the number is not a
            // registered member.
            if (businessType == 5) {
                getAppTitle().text = CommonUtils.lastTenChars(req.recipientPhone)
                getTitleBar().title = CommonUtils.lastTenChars(req.recipientPhone)
                val subtitle =
                    "This number have not been registered as a JalreVo member. \nPlease carefully check recipient account to avoid fund loss."
                getAppSubTitle().text = subtitle
            } else {
                getAppTitle().text = req.recipientFullName
                getTitleBar().title = req.recipientFullName
                // Type 10 shows the QR card number; other types show the phone, masked when
                // hideInfo is set.
                if (businessType == 10) {
                    getAppSubTitle().text = getString(
                        StringRes.sm_qr_card_number_s,
                        CommonUtils.lastTenChars(req.accountNo)
                    )
                } else {
                    getAppSubTitle().text =
                        if (hideInfo) CommonUtils.maskCardNumber(req.recipientPhone) else CommonUtils.lastTenChars(
                            req.recipientPhone
                        )
                }
            }
        }
        // Payee account type 1 with the recipient's phone and member id; the result comes back
        // through the configData observer.
        val current = sendMobileReq
        if (current != null) {
            val configReq = ConfigReq()
            configReq.payeeAccountType = 1
            configReq.phone = current.recipientPhone
            configReq.recipientMemberId = current.recipientMemberId
            viewModel.queryConfig(configReq)
        }
    }

    private fun onMemberDetailUpdated(data: MemberDetailResp?) {
        if (!useMemberDetail) {
            return
        }
        createOrder()
    }

    /**
     * Both bounds are inclusive. With minAmount 100 and maxAmount 2000, an amount of 99 or 2001
     * shows a toast, and any amount from 100 to 2000 continues.
     */
    override fun onTransferReady() {
        val balanceAndLimit = this.balanceAndLimit ?: return
        if (amount < balanceAndLimit.minAmount) {
            ToastUtils.showLong(getString(StringRes.sm_amount_must_be_above_,
                    CommonUtils.formatCurrency(balanceAndLimit.minAmount, false)))
        } else if (amount > balanceAndLimit.maxAmount) {
            ToastUtils.showLong(getString(StringRes.sm_amount_must_be_below_,
                    CommonUtils.formatCurrency(balanceAndLimit.maxAmount, false)))
        } else {
            if (isSend) { // 发送
                val paymentInfoReq = VerifyPaymentInfoReq()
                paymentInfoReq.amount = amount
                paymentInfoReq.accountName = sendMobileReq?.recipientFullName
                // Type 10 verifies against the recipient's account number; all other types verify
                // against the phone.
                paymentInfoReq.accountNo = if (businessType == 10) sendMobileReq?.accountNo else sendMobileReq?.recipientPhone
                paymentInfoReq.payeeMemberId = memberId
                paymentInfoReq.businessType = businessType
                viewModel.verifyPaymentInfo(paymentInfoReq)
            } else { // 索取
                // A request is built as a RequestMoneyReq, and its fields are then copied into an
                // order with businessType fixed at 4, whatever this screen's businessType is. When
                // sendMobileReq is null, the phone, and so the order account number, stay unset.
                val mobileReq = RequestMoneyReq()
                val recipient = sendMobileReq
                if (recipient != null) {
                    mobileReq.receiveNickname = recipient.recipientNickname
                    mobileReq.receiveAvatar = recipient.recipientAvatar
                    mobileReq.receivePhone = recipient.recipientPhone
                }
                mobileReq.amount = amount
                mobileReq.countryCode = BaseApplication.getCountryLocale()
                mobileReq.currency = BaseApplication.getCurrency()
                mobileReq.transferPurpose = 0
                val remark = getInputEditText().getText().toString()
                if (!TextUtils.isEmpty(remark)) {
                    mobileReq.remark = remark
                }
                val model = viewModel
                val orderReq = TransferCreateOrderReq()
                orderReq.transType = "03"
                orderReq.transferPurpose = 0
                orderReq.businessType = 4
                orderReq.accountNo = mobileReq.receivePhone
                orderReq.orderSourceType = orderSourceType
                orderReq.amount = mobileReq.amount
                orderReq.transferNotes = mobileReq.remark
                // The result goes to mobileData, whose observer closes the screen.
                AppToolkit.runRequest(model, CreateOrderCall(orderReq, null), model.mobileData, 0L, false, false, 28)
            }
        }
    }

    /**
     * Copies the current amount and remark into sendMobileReq before building the order, so the
     * order and the stored recipient data carry the same values.
     */
    fun createOrder() {
        val req = sendMobileReq ?: return
        req.amount = amount
        req.countryCode = BaseApplication.getCountryLocale()
        req.currency = BaseApplication.getCurrency()
        req.transferPurpose = 0
        val remark = getInputEditText().getText().toString()
        if (!TextUtils.isEmpty(remark)) {
            req.remark = remark
        }
        val orderReq = TransferCreateOrderReq()
        orderReq.transType = "03"
        orderReq.transferPurpose = 0
        orderReq.businessType = businessType
        // For example, type 2 sends the recipient's phone, type 5 the injected phoneNumber, and
        // type 10 the injected extraData.
        orderReq.accountNo = when (businessType) {
            2 -> {
                //转手机号，传手机号
                req.recipientPhone
            }

            5 -> {
                phoneNumber
            }

            else -> {
                extraData
            }
        }
        orderReq.payeeMemberId = memberId
        orderReq.orderSourceType = orderSourceType
        orderReq.amount = req.amount
        orderReq.transferNotes = req.remark
        viewModel.createOrder(orderReq)
    }

    /**
     * Runs on the main thread after each TransactionEvent. It refreshes limits for the same
     * recipient and empties the amount and remark fields.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTransactionMessage(event: TransactionEvent?) {
        val configReq = ConfigReq()
        configReq.payeeAccountType = 1
        configReq.phone = sendMobileReq?.recipientPhone
        configReq.recipientMemberId = sendMobileReq?.recipientMemberId
        viewModel.queryConfig(configReq)
        getAmountEditText().setText("")
        getInputEditText().setText("")
    }
    companion object {
        const val defaultValue = 0
    }
}
