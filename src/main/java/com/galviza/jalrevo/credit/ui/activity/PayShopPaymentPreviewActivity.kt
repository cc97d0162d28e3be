/*
 * Shows the payment preview for a pay-shop transfer order read from the launching intent. initData
 * fills the payee header, account, merchant and amount rows from that order. updatePreviewInfo
 * then redraws the fee, coupon, VAT, early-refund and points rows from each preview response. The
 * remaining overrides supply fixed codes and order-derived values to the shared base screen for
 * its preview and default-pay-method requests.
 */
package com.galviza.jalrevo.credit.ui.activity

import android.text.TextUtils
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.bean.payment.PreviewPayInfoResp
import com.galviza.jalrevo.core.bean.req.DefaultPayMethodReq
import com.galviza.jalrevo.core.bean.req.PreviewPayInfoV2Req
import com.galviza.jalrevo.core.ui.activity.CorePaymentPreviewActivity
import com.galviza.jalrevo.core.viewmodel.ModelApplyOkCard
import com.galviza.jalrevo.core.viewmodel.ModelFreeFeeItem
import com.galviza.jalrevo.core.viewmodel.ModelItemFee
import com.galviza.jalrevo.core.viewmodel.ModelNewEarlyRefundItem
import com.galviza.jalrevo.core.viewmodel.ModelUsePointsWithSwitch
import com.galviza.jalrevo.core.viewmodel.PreviewTitleView
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.PayShopOrderCreateBean
import com.galviza.jalrevo.credit.constant.CreditLocalConstant
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.view.setVisibleOrGone

/**
 * The screen stays reachable through this route path even though it is marked deprecated.
 */
@Deprecated("已废弃,使用 CashierPayShopPreviewActivity")
@Route(path = "/credit_score/pay_shop_payment_preview")
class PayShopPaymentPreviewActivity : CorePaymentPreviewActivity() {

    /**
     * The pay-method sheet opens with option set 3.
     */
    override fun showPayMethodDialog() {
        showPayMethodDialogWithOptions(3)
    }

    override fun customizeRequest(params: PreviewPayInfoV2Req) {
        params.run {
            // Copies this screen's calculationExtInfo into the preview request. The same value is
            // sent with the default-pay-method request, so both calculations see the same extra
            // data.
            calculationExtInfo = this@PayShopPaymentPreviewActivity.calculationExtInfo
            // Here businessType 13 gives "4", 5 gives "1", and any other value or a missing order
            // gives "3".
            payeeAccountType =
                if (orderBean?.businessType == 13) "4" else if (orderBean?.businessType == 5) "1" else "3"
        }
    }

    override fun getLayoutId() = R.layout.cs_activity_pay_shop_preview

    override fun getTransType(): String = "u4"

    /**
     * A missing extra or one of another type yields null, so every read of the order below is
     * null-safe.
     */
    private val orderBean by lazy {
        intent.getSerializableExtra(CreditLocalConstant.K_ORDER_JSON) as? PayShopOrderCreateBean
    }

    /**
     * Each view is looked up once on first access and then cached. That first access must come
     * after the layout is set.
     */
    private val zeroFeeTipsView by lazy { findViewById<TextView>(R.id.tv_fee_tips) }
    private val usePointsItem2 by lazy { findViewById<ModelUsePointsWithSwitch>(R.id.item_use_points_2) }
    private val earlyRefundItem by lazy { findViewById<ModelNewEarlyRefundItem>(R.id.item_early_refund) }
    private val feeDescView by lazy { findViewById<TextView>(R.id.tv_confirm_receive_amount_desc) }
    private val freeFeeItem by lazy { findViewById<ModelFreeFeeItem>(R.id.free_fee_item) }
    private val amountFeeItem by lazy { findViewById<ModelItemFee>(R.id.ed_amount) }
    private val merchantFeeItem by lazy { findViewById<ModelItemFee>(R.id.item_merchant) }
    private val accountFeeItem by lazy { findViewById<ModelItemFee>(R.id.item_account) }
    private val titleView by lazy { findViewById<PreviewTitleView>(R.id.preview_title_view) }

    override fun initData() {
        super.initData()
        // With a merchant name the line reads "name (phone)", otherwise just the normalized,
        // display-formatted phone.
        titleView.setLine3Text(
            getString(
                R.string.cs_send_to_name_format,
                if (TextUtils.isEmpty(orderBean?.payeeMerchantName)) CommonUtils.formatPhoneForDisplay(
                    CommonUtils.normalizePhoneNumber(orderBean?.payeeMobileNo)
                ) else "${orderBean?.payeeMerchantName} (${
                    CommonUtils.formatPhoneForDisplay(
                        CommonUtils.normalizePhoneNumber(orderBean?.payeeMobileNo)
                    )
                })"
            )
        )

        // Account number if present, otherwise the payee's mobile number
        accountFeeItem.setContent(CommonUtils.formatNumberAfterPrefix(orderBean?.payeeMobileNo).let {
            // An account number replaces the formatted mobile number: businessType 10 groups it in
            // fours, others in threes. The !! throws if the chosen result is null.
            if (TextUtils.isEmpty(orderBean?.accountNo)) it
            else if (10 == orderBean?.businessType) AppCommonUtils.formatGroupsOfFour(orderBean?.accountNo)
            else AppCommonUtils.formatGroupsOfThree(orderBean?.accountNo)
        }!!)

        // The merchant row is hidden when the name is null or empty.
        merchantFeeItem.setVisibleOrGone(!TextUtils.isEmpty(orderBean?.payeeMerchantName))
        merchantFeeItem.setContent(orderBean?.payeeMerchantName)
        // A missing order or amount shows as a zero amount.
        amountFeeItem.setContent(CommonUtils.formatCurrency(orderBean?.amount ?: 0L, false))
    }

    override fun onPrepareDefaultPayMethodReq(req: DefaultPayMethodReq) {
        req.calculationExtInfo = calculationExtInfo
    }

    override fun getBuyEarlyRefundByTime(): Int {
        // Sends the early-refund checkbox state as 1 for checked and 0 for unchecked.
        return if (earlyRefundItem.checked) {
            1
        } else {
            0
        }
    }

    override fun getOkCardApplyModel(): ModelApplyOkCard? {
        // Returns null, so this screen gives the base class no apply-card model.
        return null
    }

    override fun updatePreviewInfo(platformFeeInMinor: String?, data: PreviewPayInfoResp.DataBean?) {
        super.updatePreviewInfo(platformFeeInMinor, data)
        // The tips view is shown only for non-empty tips.
        zeroFeeTipsView.setVisibleOrGone(!TextUtils.isEmpty(data?.zeroFeeTips))
        zeroFeeTipsView.text = data?.zeroFeeTips
        // The free-fee row needs both a selected coupon and couponType "COUNT". Its deduct amount
        // falls back to 0.
        freeFeeItem.setVisibleOrGone(selectedCoupon != null && "COUNT" == data?.couponType)
        freeFeeItem.setCoupon(selectedCoupon)
        freeFeeItem.setCouponDeductAmount(data?.couponAmount ?: 0L)
        // Shown if either payee fee or VAT is above zero. For example, fee 0 and VAT 5 still shows
        // the text, with both amounts formatted.
        feeDescView.setVisibleOrGone((data?.payeeFee?:0L)>0||(data?.payeeVat?:0L)>0)
        feeDescView.text = getString(
            R.string.cs_confirm_receive_amount_desc,
            CommonUtils.formatCurrency(data?.payeeFee ?: 0, false),
            CommonUtils.formatCurrency(data?.payeeVat ?: 0, false),
        )
        // A null flag hides the early-refund row.
        earlyRefundItem.setVisibleOrGone(data?.earlyRefundEnable ?: false)
        earlyRefundItem.setData(data?.earlyRefund ?: null)
        // The points row appears only for a positive deduction point count, with null read as 0.
        usePointsItem2.setVisibleOrGone((data?.deductionPoint ?: 0) > 0)
        usePointsItem2.setPointAndMoney(data?.deductionPoint?.toLong() ?: 0, CommonUtils.formatAmount(data?.deductionPointAmount ?: 0L))
        usePointsItem2.setPointsUsed(data?.usePoint ?: false)
    }

    override fun getOrderType(): String {
        return "68"
    }

    override fun getPayeeAccountType(): String {
        // This mapping differs from the one in customizeRequest: 13 gives "4", 5 gives "3", and
        // anything else gives "1".
        return if (orderBean?.businessType == 13) "4" else if (orderBean?.businessType == 5) "3" else "1"
    }

    override fun getPayerMessage(): String {
        // A null order or remark sends an empty message.
        return orderBean?.remark ?: ""
    }

}
