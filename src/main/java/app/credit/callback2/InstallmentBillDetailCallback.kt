/*
 * Observes the installment bill detail request and copies the result into the detail activity's
 * views. onSubscribe passes each subscription to the activity, and both onSuccess and onFailure
 * close the loading dialog first. On a successful response, the data is stored on the activity and
 * then rendered in this order: dates, payment method, title icon and amount, the amount rows,
 * status styling, report data, payment plan, and the counterparty title. The report reads the
 * payment-method text that showPaymentMethod wrote earlier, so that step must stay after it. A
 * null or unsuccessful response shows an error dialog, a transport failure shows a toast, and
 * neither touches the detail views.
 */
package app.credit.callback2

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.OrderInfoForCustomerService
import com.galviza.jalrevo.credit.bean.resp.OcInstallmentQRBillDetailResp
import com.galviza.jalrevo.credit.ui.activity.okcard.OcInstallmentBillDetailActivity
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.util.ToastUtils
import app.resources9.ViewIds as CoreIds
import app.resources9.ResourceIds as CoreStrings
import csres.CsStrings
import io.reactivex.disposables.Disposable
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.view.gone
import app.view.setVisibleOrGone
import app.view.visible

class InstallmentBillDetailCallback(
    @JvmField val activity: OcInstallmentBillDetailActivity
) : BaseObserver<OcInstallmentQRBillDetailResp?>() {

    override fun onSubscribe(d: Disposable) = activity.addSubscription(d)

    /**
     * A null response falls into the error branch too, and resp?.respMsg then passes null to the
     * dialog.
     */
    override fun onSuccess(resp: OcInstallmentQRBillDetailResp?) {
        activity.showLoadingDialog(false)
        if (resp == null || !resp.isSuccess) {
            activity.showErrorMessageDialog(resp?.respMsg)
            return
        }

        // The data is stored on the activity before the alive check, so the activity's field is
        // set even if rendering stops; a null data field is stored and then ends the method.
        activity.billDetail = resp.data
        val billDetail = activity.billDetail ?: return

        // Every step below writes to views, so a dead activity skips all of them.
        if (!AppCommonUtils.isActivityAlive(activity)) return

        activity.tradingNumberText.setMessage(activity.orderNo)
        // A missing timestamp is formatted as 0L rather than skipped.
        activity.orderDateText.text = activity.getString(
            CoreStrings.core_transaction_date,
            CommonUtils.formatDateTimeLong(billDetail.createTime ?: 0L)
        )
        activity.postDateText.text = activity.getString(
            CoreStrings.core_post_date,
            CommonUtils.formatDateTimeLong(billDetail.updateTime ?: 0L)
        )

        // 支付方式强制展示
        activity.payMethodMessage.visibility = View.VISIBLE
        com.galviza.jalrevo.core.util.PaymentMethodUtils.showPaymentMethod(
            activity.payMethodMessage,
            billDetail.payerAccountType ?: 0,
            billDetail.bankName,
            billDetail.bankUrl,
            billDetail.payerCardNo
        )

        // Only member-type bills get the first icon; every other type, customer included, gets
        // cv_bill_installment2.
        activity.getTitleInfo().icon.setImageResource(
            if (billDetail.isMemberType()) {
                DrawableIds.cv_bill_installment
            } else {
                DrawableIds.cv_bill_installment2
            }
        )
        activity.getTitleInfo().tradeAmountText.text = billDetail.symbolAmount()

        // 优惠券优惠额
        val couponAmount = billDetail.couponAmount ?: 0L
        // Example: couponAmount 1500 shows the row with "- " plus formatCurrency(1500, true),
        // while null or 0 hides it; the discount row below follows the same rule.
        if (couponAmount > 0L) {
            activity.getAmountList().coupon.visibility = View.VISIBLE
            activity.getAmountList().coupon.setContent("- " + CommonUtils.formatCurrency(couponAmount, true))
        } else {
            activity.getAmountList().coupon.visibility = View.GONE
        }

        val discountAmount = billDetail.discountAmount ?: 0L
        if (discountAmount > 0L) {
            activity.getAmountList().discount.visibility = View.VISIBLE
            activity.getAmountList().discount.setContent("- " + CommonUtils.formatCurrency(discountAmount, true))
        } else {
            activity.getAmountList().discount.visibility = View.GONE
        }

        val orderAmount = billDetail.orderAmount ?: 0L
        activity.getAmountList().amount.contentText.text = CommonUtils.formatCurrency(orderAmount, false)

        // A null loyaltyPoint counts as 0 and hides the row; 20 would show "- P 20".
        if ((billDetail.loyaltyPoint ?: 0L) > 0L) {
            activity.getAmountList().pointsUsed.visibility = View.VISIBLE
            activity.getAmountList().pointsUsed.contentText.text = "- P " + billDetail.loyaltyPoint.toString()
        } else {
            activity.getAmountList().pointsUsed.visibility = View.GONE
        }

        // 返还点数
        if ((billDetail.returnPoint ?: 0L) > 0L) {
            activity.getAmountList().pointsEarned.visibility = View.VISIBLE
            activity.getAmountList().pointsEarned.contentText.text = "P " + billDetail.returnPoint.toString()
        } else {
            activity.getAmountList().pointsEarned.visibility = View.GONE
        }

        // businessDiscountAmount is compared without a null fallback, unlike the neighbouring
        // amounts.
        if (billDetail.businessDiscountAmount > 0L) {
            activity.getAmountList().payShopCoupon.visible()
            activity.getAmountList().payShopCoupon.setContent(
                "- " + CommonUtils.formatCurrency(
                    billDetail.businessDiscountAmount,
                    true
                )
            )
        } else {
            activity.getAmountList().payShopCoupon.gone()
        }

        // 赠送奖励
        val grantAwardItem = activity.getAmountList().dataBonusEarned
        val grantAwardValue = billDetail.grantAwardValue
        // Example: a value of 50 shows "50MB" in a fixed colour; 0 or less hides the row.
        if (grantAwardValue > 0) {
            grantAwardItem.visible()
            grantAwardItem.contentText.also {
                it.text = "${grantAwardValue}MB"
                it.setTextColor(Color.parseColor("#FFAA0C"))
            }
        } else {
            grantAwardItem.gone()
        }

        // 使用 payFee + taxFee 作为手续费展示，并在 Tips 位置展示税费
        activity.getAmountList().fee.visibility = View.GONE
        val payFeeValue = billDetail.payFee ?: 0L
        val taxFeeValue = billDetail.taxFee ?: 0L
        // Example: payFee 200 and taxFee 30 show 230 in the fee row, with formatVatFee(30) as its
        // tip; when both are 0 the row stays hidden from the reset just above.
        val totalFee = payFeeValue + taxFeeValue
        if (totalFee > 0L) {
            activity.getAmountList().fee.visibility = View.VISIBLE
            activity.getAmountList().fee.contentText.text = CommonUtils.formatCurrency(totalFee, false)
            activity.getAmountList().fee.setTips(CommonUtils.formatVatFee(activity, taxFeeValue))
        }

        val payAmount = billDetail.payAmount ?: 0L
        activity.getAmountList().total.contentText.text = CommonUtils.formatCurrency(payAmount, false)

        // The status text is always white, whatever the status is.
        activity.getTitleInfo().tradeStateText.text = billDetail.orderStatusDesc
        activity.getTitleInfo().tradeStateText.setTextColor(Color.WHITE)

        // 失败原因
        if (!TextUtils.isEmpty(billDetail.errorMsg)) {
            // Nothing here hides the area when errorMsg is empty, so it keeps whatever visibility
            // it already had.
            activity.errorReasonArea.visibility = View.VISIBLE
            activity.errorReasonText.text = billDetail.errorMsg
        }

        // 处理状态
        when (billDetail.orderStatus) {
            // These statuses grey out the payment method, bill type and amount rows and show the
            // contact-service area; 1 and 7 leave everything as rendered, 3 and 6 hide the
            // lhtidp_root view, and any other value changes nothing.
            0, 5, 8, 9, 10, 11 -> {
                activity.payMethodMessage.applyInvalidStyle()
                activity.mItemBillType.applyInvalidStyle()
                activity.getAmountList().disableColors()
                activity.contactServiceArea.visibility = View.VISIBLE
            }

            1, 7 -> {
                // 不做特殊处理，会正常显示所有信息
            }

            3, 6 -> activity.findViewById<View>(CoreIds.lhtidp_root).visibility = View.GONE
        }

        // 数据上报
        activity.reportItem.setReportData(
            activity.getString(CoreStrings.core_email_title),
            OrderInfoForCustomerService().apply {
                paymentType = activity.getString(CoreStrings.core_instalment)
                time = billDetail.updateTime ?: 0L
                amount = billDetail.payAmount ?: 0L
                // The report's fee is payFee alone, while the on-screen fee row shows payFee plus
                // taxFee; taxFee goes separately into vat.
                fee = billDetail.payFee ?: 0L
                orderNumber = billDetail.orderNo ?: ""
                orderStatus = billDetail.orderStatusDesc ?: ""
                vat = billDetail.taxFee ?: 0L
                pointsUsed = billDetail.loyaltyPoint ?: 0L
                pointsEarned = billDetail.returnPoint ?: 0L
                faqUrl = billDetail.faqLink ?: ""
                transType = "o1"
                // This reads the text that showPaymentMethod put into this view above, so moving
                // that call after this block would report stale text.
                paymentMethod = activity.payMethodMessage.contentText.text.toString()
            }
        )

        // The plan view shows only for payerAccountType 36 on a customer-type bill; its text below
        // is set either way.
        activity.mPaymentPlanView.setVisibleOrGone(
            (billDetail.payerAccountType ?: 0) == 36
                    && billDetail.isCustomerType()
        )
        activity.mPaymentPlanTv.text = activity.getString(
            CsStrings.cs_pay_in_s,
            billDetail.installmentsNumber
        )

        // Customer type is checked first, so a bill that is both gets the core_to title, and a
        // bill that is neither keeps the title unchanged.
        when {
            billDetail.isCustomerType() -> {
                activity.getTitleInfo().titleText.text = activity.getString(
                    CoreStrings.core_to,
                    billDetail.merchantName
                )
            }

            billDetail.isMemberType() -> {
                activity.getTitleInfo().titleText.text = activity.getString(
                    CoreStrings.core_received_from,
                    billDetail.memberName
                )
            }
        }
    }

    /**
     * Failure only closes the dialog and shows the message, leaving billDetail and the views as
     * they were.
     */
    override fun onFailure(message: String?) {
        activity.showLoadingDialog(false)
        ToastUtils.showLong(message)
    }
}
