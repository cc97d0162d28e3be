/*
 * Runs a transfer to an account given by accountNo through a chain of view-model calls and
 * observers. processLogic attaches the observers and then asks for the member's details. When the
 * details arrive, they fill the header and trigger a limits query, whose result is stored in
 * balanceAndLimit. onTransferReady checks the typed amount against those limits and asks for
 * verification, and a successful verification calls createOrder, whose result goes to
 * onCreateOrder. verifiedAmount carries the checked amount from verification to the order, and a
 * TransactionEvent clears the inputs and asks for limits again.
 */
package com.galviza.jalrevo.send_money.ui.activity

import android.os.Bundle
import android.text.TextUtils
import androidx.camera.core.impl.utils.executor.CommonHelpers
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.BalanceAndLimitResp
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.send_money.bean.ConfigReq
import com.galviza.jalrevo.send_money.bean.VerifyPaymentInfoReq
import com.galviza.jalrevo.send_money.bean.event.TransactionEvent
import com.galviza.jalrevo.send_money.bean.req.MemberDetailReq
import com.galviza.jalrevo.send_money.bean.req.TransferCreateOrderReq
import com.galviza.jalrevo.send_money.bean.resp.MemberDetailResp
import com.galviza.jalrevo.send_money.viewmodel.TransferToBaseViewModel
import com.galviza.jalrevo.util.ToastUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import fk.StringRes
import app.util.CommonUtils

@Route(path = "/sm/trans_to_common_account")
class TransferToCommonAccountActivity : TransferToBaseActivity<TransferToBaseViewModel>() {

    /**
     * Filled from the "extra_data" extra, else null; it is both the member lookup key and the
     * order's account number.
     */
    @JvmField
    @Autowired(name = "extra_data")
    var accountNo: String? = null

    /**
     * Defaults to 14 when the extra is absent. A value of 14 makes verification send the member's
     * accountNo as payee id, and any other value sends the memberId.
     */
    @JvmField
    @Autowired(name = "extra_type")
    var businessType: Int = 14

    @JvmField
    @Autowired(name = "core_order_source_type")
    var orderSourceType: String = "COMMON"

    var memberDetail: MemberDetailResp? = null
    /**
     * Null until a limits result arrives; onTransferReady does nothing while it is null.
     */
    var balanceAndLimit: BalanceAndLimitResp.BalanceAndLimitData? = null
    private var verifiedAmount: Long = 0L

    /**
     * Runs on the main thread for each TransactionEvent. This limits query carries only the payee
     * account type, with no recipient member id, and the amount and remark fields are emptied.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTransactionMessage(event: TransactionEvent?) {
        val configReq = ConfigReq()
        configReq.payeeAccountType = 4
        viewModel.queryConfig(configReq)
        getAmountEditText().setText("")
        getInputEditText().setText("")
    }

    override fun processLogic(bundle: Bundle?) {
        val memberDetailLd = viewModel.memberDetailData
        // Only success results are handled. A payload of another type passes null on, which blanks
        // the header and still queries limits with a null member id.
        memberDetailLd?.observe(this) { if (it is SuccessResult<*>) onMemberDetailUpdated((it.data as? CommonBeanResult<MemberDetailResp>)?.data) }
        val configLd = viewModel.configData
        // Runs for every result, not only success: a failure or unexpected payload stores null, so
        // onTransferReady stays idle until a later success.
        configLd?.observe(this) { onBalanceLimitUpdated(((it as? SuccessResult<*>)?.data as? BalanceAndLimitResp)?.data) }
        val verifyLd = viewModel.verifyData
        // Within this activity, a successful verification is what calls createOrder.
        verifyLd?.observe(this) { if (it is SuccessResult<*>) createOrder() }
        CommonHelpers.observeLiveData(this, viewModel.orderData, this, { onCreateOrder(it) }, { }, false, null, 240)
        viewModel.queryMemberDetail(MemberDetailReq(accountNo, businessType))
    }

    private fun onMemberDetailUpdated(data: MemberDetailResp?) {
        memberDetail = data
        getAppTitle().text = memberDetail?.fullName
        getAppSubTitle().text = memberDetail?.accountNo
        getTitleBar().title = memberDetail?.fullName
        val configReq = ConfigReq()
        configReq.recipientMemberId = data?.memberId
        configReq.payeeAccountType = 4
        viewModel.queryConfig(configReq)
    }

    private fun onBalanceLimitUpdated(balance: BalanceAndLimitResp.BalanceAndLimitData?) {
        balanceAndLimit = balance
    }

    /**
     * Both bounds are inclusive. With minAmount 1000 and maxAmount 500000, an amount of 999 shows
     * the lower-limit toast, 1000 and 500000 go on to verification, and 500001 shows the
     * upper-limit toast.
     */
    override fun onTransferReady() {
        val memberDetail = balanceAndLimit ?: return
        if (amount < memberDetail.minAmount) {
            ToastUtils.showLong(getString(StringRes.sm_amount_must_be_above_,
                    CommonUtils.formatCurrency(memberDetail.minAmount, false)))
        } else if (amount > memberDetail.maxAmount) {
            ToastUtils.showLong(getString(StringRes.sm_amount_must_be_below_,
                    CommonUtils.formatCurrency(memberDetail.maxAmount, false)))
        } else {
            val paymentInfoReq = VerifyPaymentInfoReq()
            // Saved here so createOrder sends the verified amount even if the field is edited
            // before verification returns.
            verifiedAmount = amount
            paymentInfoReq.amount = verifiedAmount
            paymentInfoReq.accountName = this.memberDetail?.fullName
            paymentInfoReq.payeeMemberId = if (businessType == 14) {
                this.memberDetail?.accountNo
            } else {
                this.memberDetail?.memberId
            }
            paymentInfoReq.businessType = businessType
            viewModel.verifyPaymentInfo(paymentInfoReq)
        }
    }

    /**
     * Does nothing until member details have arrived; the account number comes from the intent,
     * not from memberDetail.
     */
    fun createOrder() {
        if (memberDetail == null) {
            return
        }
        val orderReq = TransferCreateOrderReq()
        orderReq.amount = verifiedAmount
        orderReq.accountNo = accountNo
        orderReq.businessType = businessType
        orderReq.transType = "03"
        orderReq.orderSourceType = orderSourceType
        val remark = getInputEditText().getText().toString()
        if (!TextUtils.isEmpty(remark)) {
            orderReq.transferNotes = remark
        }
        viewModel.createOrder(orderReq)
    }

    /**
     * Read from the field on every access, so the limit check and verification use whatever is
     * typed at that moment; the order uses the amount that was sent for verification.
     */
    val amount: Long
        get() = CommonUtils.doubleToCents(getAmountEditText().getDouble())

    companion object {
        const val defaultValue = 0
    }
}
