/*
 * Shows the preview screen for a withdraw-agent payment on top of CorePaymentPreviewActivity. The
 * order is parsed once from the intent's JSON extra and shared by every override. initData fills
 * the payee and amount rows. Each preview response that reaches updatePreviewInfo refreshes the
 * fee, coupon, early-refund and points rows. The request hooks copy calculationExtInfo and a payee
 * account type into outgoing requests, while the other overrides return fixed values to the base
 * class.
 */
package com.galviza.jalrevo.cash_in.ui.activity

import android.text.TextUtils
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.cash_in.R
import com.galviza.jalrevo.cash_in.bean.WithdrawAgentOrderCreateBean
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.payment.PreviewPayInfoResp
import com.galviza.jalrevo.core.bean.req.DefaultPayMethodReq
import com.galviza.jalrevo.core.bean.req.PreviewPayInfoV2Req
import com.galviza.jalrevo.core.ui.activity.CorePaymentPreviewActivity
import com.galviza.jalrevo.core.util.AccountNoFormatter
import com.galviza.jalrevo.core.util.AmountFormatUtils
import com.galviza.jalrevo.core.util.PayStringUtils
import com.galviza.jalrevo.core.viewmodel.ModelApplyOkCard
import com.galviza.jalrevo.core.viewmodel.ModelFreeFeeItem
import com.galviza.jalrevo.core.viewmodel.ModelItemFee
import com.galviza.jalrevo.core.viewmodel.ModelNewEarlyRefundItem
import com.galviza.jalrevo.core.viewmodel.ModelUsePointsWithSwitch
import com.galviza.jalrevo.core.viewmodel.PreviewTitleView
import viewutil.ViewUtils
import com.google.gson.Gson

@Deprecated("废弃,使用 CashierWithdrawAgentPreviewActivity")
@Route(path = "/cash_in_out/withdraw_agent_payment_preview")
class WithdrawAgentPaymentPreviewActivity : CorePaymentPreviewActivity() {

    // Order passed in as JSON through the "KEY_DATA" extra
    val orderBean by lazy {
        // A missing extra is parsed as an empty string, which Gson turns into null, so every use
        // of orderBean goes through safe calls.
        Gson().fromJson(intent?.getStringExtra("KEY_DATA") ?: "", WithdrawAgentOrderCreateBean::class.java)
    }

    override fun getOrderType(): String {
        return "69"
    }

    override fun onPrepareDefaultPayMethodReq(params: DefaultPayMethodReq) {
        super.onPrepareDefaultPayMethodReq(params)
        params?.apply {
            // Runs after the base class has filled the request, so this activity's
            // calculationExtInfo is the value sent with the default pay method query.
            calculationExtInfo = this@WithdrawAgentPaymentPreviewActivity.calculationExtInfo
        }
    }

    override fun customizeRequest(params: PreviewPayInfoV2Req) {
        params.apply {
            calculationExtInfo = this@WithdrawAgentPaymentPreviewActivity.calculationExtInfo
            // Payee account type derived from the order's business type
            payeeAccountType = when (orderBean?.businessType) {
                // For example, businessType 13 gives "4", 5 gives "3", and null or any other value
                // gives "1".
                13 -> "4"
                5 -> "3"
                else -> "1"
            }
            calculationExtInfo = this@WithdrawAgentPaymentPreviewActivity.calculationExtInfo
        }
    }

    override fun getTransType(): String {
        return "u3"
    }

    override fun getOkCardApplyModel(): ModelApplyOkCard? {
        return null
    }

    override fun buyEarlyRefund(): Int {
        val buy = findViewById<ModelNewEarlyRefundItem>(R.id.itemEarlyRefund)
        // Converts the early-refund switch into the 1/0 flag the base class expects.
        return if (buy.checked) 1 else 0
    }

    /**
     * Uses the same businessType mapping as customizeRequest, so the two must be changed together.
     */
    override fun getPayeeAccountType(): String {
        // Payee account type derived from the order's business type
        return if (orderBean?.businessType == 13) "4" else if (orderBean?.businessType == 5) "3" else "1"
    }

    override fun getLayoutId(): Int {
        return R.layout.ci_activity_withdraw_agent_preview
    }

    override fun initData() {
        super.initData()
        val previewTitle = findViewById<PreviewTitleView>(R.id.previewTitle)
        // With a merchant name the line reads as the name followed by the formatted mobile number
        // in brackets; without one it shows only the formatted mobile number.
        previewTitle.setLine3Text(
            getString(
                R.string.ci_send_to_name_format,
                if (!TextUtils.isEmpty(orderBean?.payeeMerchantName))
                    orderBean?.payeeMerchantName + " (" + PayStringUtils.formatDisplayMobileNo(PayStringUtils.normalizeMobileNo(orderBean?.payeeMobileNo)) + ")"
                else PayStringUtils.formatDisplayMobileNo(PayStringUtils.normalizeMobileNo(orderBean?.payeeMobileNo))
            )
        )

        val itemAccountNo = findViewById<ModelItemFee>(R.id.itemAccountNo)
        // The account row defaults to the payee mobile number and switches to the account number
        // only when accountNo is non-empty; businessType 10 uses the compact account format.
        var mobileNo = PayStringUtils.formatMobileNo(orderBean?.payeeMobileNo)
        if (!TextUtils.isEmpty(orderBean?.accountNo)) {
            mobileNo = if (10 == orderBean?.businessType) {
                AccountNoFormatter.formatAccountNoCompact(orderBean?.accountNo)
            } else {
                AccountNoFormatter.formatAccountNo(orderBean?.accountNo)
            }
        }
        itemAccountNo.setContent(mobileNo)
        val itemAccountName = findViewById<ModelItemFee>(R.id.itemAccountName)
        // Hidden when the merchant name is empty, but its content is still set.
        ViewUtils.setVisible(itemAccountName, !TextUtils.isEmpty(orderBean?.payeeMerchantName))
        itemAccountName.setContent(orderBean?.payeeMerchantName)
        val itemAmount = findViewById<ModelItemFee>(R.id.itemAmount)
        // A missing amount is shown as 0.
        itemAmount.setContent(AmountFormatUtils.formatAmount(orderBean?.amount ?: 0L, false))
    }

    override fun isSupportCoupon(): Boolean {
        // Compares against the value getTransType returns.
        return "u3" == transType
    }

    override fun getPayerMessage(): String? {
        // A null remark is sent as an empty message.
        return orderBean?.remark ?: ""
    }

    override fun updatePreviewInfo(mobileNo: String?, previewInfo: PreviewPayInfoResp.DataBean?) {
        // The base class handles the common fields first; the rows below are specific to this
        // layout.
        super.updatePreviewInfo(mobileNo, previewInfo)
        // The tip is hidden whenever the response carries no zeroFeeTips, including when
        // previewInfo is null.
        ViewUtils.setVisible(findViewById<TextView>(R.id.tvZeroFeeTips), !TextUtils.isEmpty(previewInfo?.zeroFeeTips))
        findViewById<TextView>(R.id.tvZeroFeeTips).text = previewInfo?.zeroFeeTips
        val itemFreeFee = findViewById<ModelFreeFeeItem>(R.id.itemFreeFee)
        ViewUtils.setVisible(itemFreeFee, isCountCoupon(previewInfo?.couponType))
        findViewById<ModelFreeFeeItem>(R.id.itemFreeFee).apply {
            setCoupon(selectedCoupon)
            // With no preview info the coupon deduction falls back to 0.
            setCouponDeductAmount(if (null == previewInfo) 0L else previewInfo.couponAmount)
        }

        val payeeFeeDescTv = findViewById<TextView>(R.id.payeeFeeDescTv)
        // Shown when either the payee fee or the payee VAT is positive, e.g. a fee of 0 with VAT
        // of 5 still shows it.
        ViewUtils.setVisible(payeeFeeDescTv, (previewInfo?.payeeFee ?: 0) > 0 || (previewInfo?.payeeVat ?: 0) > 0)
        // The GH string formats only the fee, while the other string formats both fee and VAT.
        payeeFeeDescTv.text = if (BaseApplication.isGH()) {
            getString(
                R.string.ci_confirm_receive_amount_gh_desc,
                AmountFormatUtils.formatFeeAmount(previewInfo?.payeeFee ?: 0),
            )
        } else {
            getString(
                R.string.ci_confirm_receive_amount_desc,
                AmountFormatUtils.formatFeeAmount(previewInfo?.payeeFee ?: 0),
                AmountFormatUtils.formatFeeAmount(previewInfo?.payeeVat ?: 0)
            )
        }

        val itemEarlyRefund = findViewById<ModelNewEarlyRefundItem>(R.id.itemEarlyRefund)
        // A null response or flag hides the early-refund row.
        ViewUtils.setVisible(itemEarlyRefund, previewInfo?.earlyRefundEnable ?: false)
        findViewById<ModelNewEarlyRefundItem>(R.id.itemEarlyRefund).setData(previewInfo?.earlyRefund)

        val itemPointToUse = findViewById<ModelUsePointsWithSwitch>(R.id.itemPointToUse)
        // The points row is visible only when deductionPoint is above 0, but its values and switch
        // are always updated.
        ViewUtils.setVisible(itemPointToUse, (previewInfo?.deductionPoint ?: 0) > 0)
        findViewById<ModelUsePointsWithSwitch>(R.id.itemPointToUse).setPointAndMoney(
            (previewInfo?.deductionPoint ?: 0).toLong(),
            AmountFormatUtils.formatPointAmount(previewInfo?.deductionPointAmount ?: 0)
        )
        // The switch state follows usePoint and defaults to off.
        findViewById<ModelUsePointsWithSwitch>(R.id.itemPointToUse).setPointsUsed(previewInfo?.usePoint ?: false)
    }

    override fun showPayMethodDialog() {
        showPayMethodDialogWithOptions(3)
    }

}
