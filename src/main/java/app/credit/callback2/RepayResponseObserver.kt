/*
 * Handles the results of the repay screen's network requests, with one observer per request and
 * the integer type choosing how that result is read. onSubscribe hands each subscription to the
 * OcRepayActivity. onSuccess casts the untyped value to the response class for its type and then
 * acts on the activity: it navigates for order creation and family & friends pay, stores data for
 * the exit check, or fills the screen's views for the repay bill and the card bill. onFailure
 * shows a toast with the message. All state lives on the activity, whose fields such as cardNo,
 * billId, orderNo and curBillData this observer reads and writes.
 */
package app.credit.callback2

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.credit.bean.resp.CLFamilyAndFriendPayResp
import com.galviza.jalrevo.credit.bean.resp.OcOrderRsp
import com.galviza.jalrevo.credit.bean.resp.OcRepayBillResp
import com.galviza.jalrevo.credit.bean.resp.OcRepayExitResp
import com.galviza.jalrevo.credit.bean.rsp.JalreVoCardBillDetailResp
import com.galviza.jalrevo.credit.ui.activity.okcard.OcRepayActivity
import com.galviza.jalrevo.util.ToastUtils

import app.view.setVisibleOrGone
import logging.Logger2
import app.drawee.AppUtils2
import app.resources7.ColorIds
import app.resources7.ResourceIds
import app.theme.ColorRes2
import app.util.CommonUtils

import io.reactivex.disposables.Disposable

// type: 0 = create order, 1 = exit check, 2 = repay bill, 3 = JalreVo card bill, else = family & friends pay
class RepayResponseObserver(
    val activity: OcRepayActivity,
    val type: Int
) : BaseObserver<Any?>() {

    /**
     * Every type, including unknown codes that fall to else, passes the disposable to
     * activity.addSubscription; the branches differ only in the code they match.
     */
    override fun onSubscribe(d: Disposable) {
        when (type) {
            0 -> activity.addSubscription(d)
            2 -> activity.addSubscription(d)
            1 -> activity.addSubscription(d)
            3 -> activity.addSubscription(d)
            else -> activity.addSubscription(d)
        }
    }

    /**
     * The cast in each branch is unchecked, so the caller must pair the type code with the request
     * whose response class that branch expects; a non-null value of another class throws
     * ClassCastException.
     */
    override fun onSuccess(value: Any?) {
        when (type) {
            0 -> {
                val resp = value as OcOrderRsp?
                if (null == resp) {
                    return
                }

                // Inside this block, names such as cardNo, billId and getAmountInput resolve to
                // the activity.
                with(activity) {
                    showLoadingDialog(false)

                    // The preview route takes the amount currently in the input, the activity's
                    // card number and bill id, and the server's order id; if resp.data is null,
                    // the order id extra is null.
                    if (resp.isSuccess) {
                        // 进入预览页面
                        ARouter.getInstance().build("/credit_score/oc_repay_preview_activity")
                            .withLong("ok_card_repay_amount", getAmountInput().getLong())
                            .withString("ok_card_repay_card_no", cardNo)
                            .withLong("ok_card_repay_bill_id", billId)
                            .withString("ok_card_repay_order_no", resp.data?.orderId)
                            .navigation()
                    } else {
                        // A non-success response shows the server's message, and the loading
                        // dialog was already dismissed above.
                        ToastUtils.showLong(resp.respMsg)
                    }
                }
            }

            2 -> {
                // Type 2 fills the repay form from the outstanding bill.
                val resp = value as OcRepayBillResp?
                with(activity) {
                    showLoadingDialog(false)

                    // All three checks must hold; otherwise the toast shows resp?.respMsg, which
                    // is null when resp itself is null.
                    if (null != resp && resp.isSuccess && null != resp.data) {
                        curBillData = resp.data
                        // The block works on the captured it rather than on the curBillData
                        // property, so later reads inside it see a non-null snapshot.
                        curBillData?.let {
                            var showCorner = false
                            // lastBillId receives the outstanding amount, with 0 when that is
                            // null.
                            lastBillId = it.outstandingAmount ?: 0
                            getAmountInput().setText(
                                SpannableStringBuilder(
                                    CommonUtils.formatAmount(
                                        it.outstandingAmount ?: 0
                                    )
                                )
                            )
                            tagView.value.text = CommonUtils.formatCurrency(
                                it.unpaidPrincipal ?: 0, true
                            )
                            // Null begin or end timestamps fall back to 0 before they are
                            // formatted as "dd MMM".
                            billPeriodView.value.text =
                                getString(
                                    ResourceIds.cs_oc_before_day,
                                    CommonUtils.formatDateWithPattern(
                                        it.beginTimeStamp ?: 0,
                                        "dd MMM"
                                    ),
                                    CommonUtils.formatDateWithPattern(
                                        it.endTimeStamp ?: 0,
                                        "dd MMM"
                                    )
                                )

                            // The overdue row is shown only when stauts equals 2; any other value
                            // hides buttonBarView.
                            showCorner = it.stauts == 2
                            if (!showCorner) {
                                buttonBarView.value.visibility = View.GONE
                            } else {
                                // The last format argument is a plural suffix: overdueDays 3
                                // passes "s", while 1, 0 or null passes "".
                                getSumTextView().text = if ((it.overdueDays ?: 0) > 1) {
                                    getString(ResourceIds.cs_oc_day_overdue, it.overdueDays ?: 0, "s")
                                } else {
                                    getString(ResourceIds.cs_oc_day_overdue, it.overdueDays ?: 0, "")
                                }
                                buttonBarView.value.visibility = View.VISIBLE

                                // The discount and info views appear only for a bill with billId 0
                                // and no order number yet.
                                if (billId == 0L && TextUtils.isEmpty(orderNo)) {
                                    discountView.value.visibility = View.VISIBLE
                                    infoView.value.visibility = View.VISIBLE
                                } else {
                                    discountView.value.visibility = View.GONE
                                    infoView.value.visibility = View.GONE
                                }
                            }
                            // Null fee parts count as 0; for example, penalty 500 plus interest
                            // 200 with both service fees null gives 700.
                            val totalFeeAmt =
                                (it.unpaidPenalty ?: 0) + (it.unpaidInterest ?: 0) + (it.unpaidInstallmentServiceFee
                                    ?: 0) + (it.unpaidSpreadServiceFee ?: 0)

                            // The fee total and its icon are shown only when the sum is positive.
                            if (totalFeeAmt > 0) {
                                errorView.value.text =
                                    CommonUtils.formatCurrency(totalFeeAmt, true)
                                iconView.value.visibility = View.VISIBLE
                            } else {
                                iconView.value.visibility = View.GONE
                            }

                            // extensionTag 1 opens the extension section; extensionAmount is
                            // written to both titleView and hintView.
                            if (it.extensionTag == 1) {
                                progressView.value.visibility = View.VISIBLE
                                titleView.value.text = CommonUtils.formatCurrency(
                                    it.extensionAmount ?: 0,
                                    true
                                )
                                hintView.value.text = CommonUtils.formatCurrency(
                                    it.extensionAmount ?: 0,
                                    true
                                )
                                dueDateLabelView.text = CommonUtils.formatCurrency(
                                    it.extensionDownPaymentPrincipal
                                        ?: 0, true
                                )
                                couponTitleView.value.text = CommonUtils.formatCurrency(
                                    it.extensionServiceFee ?: 0,
                                    true
                                )
                                // The same fee total is repeated inside the extension section,
                                // which is hidden when the total is zero.
                                if (totalFeeAmt > 0) {
                                    checkBoxHintView.value.text =
                                        CommonUtils.formatCurrency(totalFeeAmt, true)
                                    cardInfoView.value.visibility = View.VISIBLE
                                } else {
                                    cardInfoView.value.visibility = View.GONE
                                }
                                // The explanation text receives the extension amount, the last
                                // principal and the last repayment date formatted as "MMM dd".
                                rootView.value.text =
                                    getString(
                                        ResourceIds.cs_oc_mini_repayment_explain,
                                        CommonUtils.formatCurrency(
                                            it.extensionAmount ?: 0,
                                            true
                                        ),
                                        CommonUtils.formatCurrency(
                                            it.extensionLastPrincipal
                                                ?: 0, true
                                        ),
                                        CommonUtils.formatDateWithPattern(
                                            it.extensionLastRepaymentDateStamp
                                                ?: 0, "MMM dd"
                                        )
                                    )
                            } else {
                                // footerView is hidden here but never made visible in the branch
                                // above.
                                progressView.value.visibility = View.GONE
                                footerView.value.visibility = View.GONE
                            }

                            // spreadTag 1 shows the installment layout and hides the detail text.
                            // The rate text is built from three pieces, with a color call after
                            // each: primary, main, primary.
                            if (it.spreadTag == 1) {
                                getCouponLayout().visibility = View.VISIBLE
                                getDetailTextView().visibility = View.GONE
                                rateTextView.value.text = ScreenHelpers.newSpan("Pay in up to")
                                    .setForegroundColor(
                                        ContextCompat.getColor(
                                            this,
                                            ColorRes2.ppColorTextPrimary
                                        )
                                    )
                                    .append(" ${curBillData?.spreadMaxTerm}")
                                    .setForegroundColor(
                                        ContextCompat.getColor(
                                            this,
                                            ColorIds.cs_oc_main_color
                                        )
                                    )
                                    .append(" installment")
                                    .setForegroundColor(
                                        ContextCompat.getColor(
                                            this,
                                            ColorRes2.ppColorTextPrimary
                                        )
                                    )
                                    .create()
                                // The formatted per-term amount (0 when null) and the "Only" span
                                // are joined with a space, then colored, and the per-period phrase
                                // is appended.
                                getRemarkTextView().text = ScreenHelpers.appendJoined(" ",
                                    CommonUtils.formatCurrency(
                                        curBillData?.predictEveryTermSpreadAmount ?: 0, true
                                    ),
                                    ScreenHelpers.newSpan("Only")
                                        .setForegroundColor(
                                            ContextCompat.getColor(
                                                this,
                                                ColorRes2.ppColorTextPrimary
                                            )
                                        )
                                )
                                    .setForegroundColor(
                                        ContextCompat.getColor(
                                            this,
                                            ColorIds.cs_oc_main_color
                                        )
                                    )
                                    .append(" needed to repay in each period")
                                    .setForegroundColor(
                                        ContextCompat.getColor(
                                            this,
                                            ColorRes2.ppColorTextPrimary
                                        )
                                    )
                                    .create()
                            } else {
                                // Without installments, the detail text shows only when
                                // spreadPromptType is non-null.
                                getCouponLayout().visibility = View.GONE
                                if (null != it.spreadPromptType) {
                                    getDetailTextView().visibility = View.VISIBLE
                                } else {
                                    getDetailTextView().visibility = View.GONE
                                }
                            }


                            // isOrder is true when no order number exists yet. For example, with
                            // no order, an outstanding amount of 15_000 and a scope other than
                            // "oc_repay_all", isShowFee is true and the fee fields stay visible.
                            // With 8_000, isShowFee is false.
                            val isOrder = TextUtils.isEmpty(orderNo)
                            val isShowFee = isOrder && (it.outstandingAmount ?: 0) > 10_000 && repayScopeType != "oc_repay_all"
                            // When the amount is not open to editing and something is owed, the
                            // form is locked and an order is created right away. This block runs
                            // after the extension and installment blocks, so its hiding of
                            // progressView and the coupon layout overrides what they set.
                            if (!isShowFee && (it.outstandingAmount ?: 0) > 0) {
                                getFeeTextView().visibility = View.GONE
                                getDueDateView().visibility = View.GONE
                                shadow_iv.visibility = View.GONE
                                // Both focus flags are cleared so the prefilled amount cannot be
                                // edited.
                                getAmountInput().isFocusable = false
                                getAmountInput().isFocusableInTouchMode = false
                                progressView.value.visibility = View.GONE
                                getCouponLayout().visibility = View.GONE
                                // createOrder runs with no tap from the user, using the amount
                                // just written into the input.
                                createOrder()
                            } else {
                                // This branch also covers a zero outstanding amount, which then
                                // disables submit below.
                                getFeeTextView().visibility = View.VISIBLE
                                getDueDateView().visibility = View.VISIBLE
                                shadow_iv.visibility = View.VISIBLE
                            }
                            // Nothing in this observer enables the submit button again once it is
                            // disabled.
                            if ((it.outstandingAmount ?: 0) == 0L) {
                                submit_btn.isEnabled = false
                            }
                        }
                    } else {
                        ToastUtils.showLong(resp?.respMsg)
                    }
                }
            }

            1 -> {
                // The exit-check result is only stored on the activity; a non-success or null
                // response is ignored without a toast, and the loading dialog is left as it is.
                val resp = value as OcRepayExitResp?
                if (null != resp && resp.isSuccess) {
                    activity.exitData = resp.data
                }
            }

            3 -> {
                // Type 3 fills the form from the card bill detail instead of the repay bill.
                val resp = value as JalreVoCardBillDetailResp?
                with(activity) {
                    showLoadingDialog(false)

                    if (null != resp && resp.isSuccess && null != resp.data) {
                        jalreVoCardBillData = resp.data
                        // Logs at level 3 under the activity's TAG.
                        Logger2.log(TAG, 3, "updateViewForJalreVoCard >>>")
                        jalreVoCardBillData?.let {
                            // Each amount defaults to 0 when null, so the visibility checks below
                            // compare plain Longs.
                            val unpaidAmount: Long = it.unpaidAmount ?: 0
                            val unpaidPrincipal: Long = it.unpaidPrincipal ?: 0
                            val unpaidPenalty: Long = it.unpaidPenalty ?: 0
                            val unpaidInterest: Long = it.unpaidInterest ?: 0
                            val unpaidServiceFee: Long = it.unpaidServiceFee ?: 0

                            // lastBillId again receives an amount, here the unpaid total.
                            lastBillId = it.unpaidAmount ?: 0
                            noticeView.value.text =
                                getString(ResourceIds.cs_oc_overdue_interest)

                            // Each fee row is shown only for a positive amount: buttonBarView for
                            // the penalty, iconView for the interest and bannerView for the
                            // service fee.
                            buttonBarView.value.setVisibleOrGone(unpaidPenalty > 0)
                            iconView.value.setVisibleOrGone(unpaidInterest > 0)
                            bannerView.value.setVisibleOrGone(unpaidServiceFee > 0)

                            // The input is prefilled with the whole unpaid amount, and each part
                            // is written to its own view.
                            getAmountInput().setText(SpannableStringBuilder(CommonUtils.formatAmount(unpaidAmount)))
                            tagView.value.text =
                                CommonUtils.formatCurrency(unpaidPrincipal, true)// principal
                            getSumTextView().text =
                                CommonUtils.formatCurrency(unpaidPenalty, true)// penalty
                            errorView.value.text =
                                CommonUtils.formatCurrency(unpaidInterest, true)// interest
                            emptyView.value.text =
                                CommonUtils.formatCurrency(unpaidServiceFee, true)// service fee
                        }
                    } else {
                        ToastUtils.showLong(resp?.respMsg)
                    }
                }
            }

            else -> {
                // Any type other than 0 to 3 treats the value as a family & friends pay response.
                val resp = value as CLFamilyAndFriendPayResp?
                with(activity) {
                    showLoadingDialog(false)
                    if (null != resp && resp.isSuccess && null != resp.data) {
                        // The bundle carries the account type "single" and the activity's card
                        // number to the page that opens next.
                        val bundle = Bundle()
                        bundle.putString("paymentLinkAccountType", "single")
                        bundle.putString("cardNo", cardNo)
                        // existPaymentLink 1 opens the page named LoanFamilyFriendsShare; any
                        // other value opens LoanFamilyFriends.
                        if (resp.data!!.existPaymentLink == 1){
                            AppUtils2.goToRnPage(bundle, "LoanFamilyFriendsShare")
                        }else{
                            AppUtils2.goToRnPage(bundle, "LoanFamilyFriends")
                        }
                    } else {
                        ToastUtils.showLong(resp?.respMsg)
                    }
                }
            }
        }
    }

    /**
     * Every failure shows msg as a toast. All types except 1 also dismiss the loading dialog,
     * which matches onSuccess, where type 1 never touches the dialog.
     */
    override fun onFailure(msg: String?) {
        when (type) {
            0 -> {
                activity.showLoadingDialog(false)
                ToastUtils.showLong(msg)
            }

            2 -> {
                activity.showLoadingDialog(false)
                ToastUtils.showLong(msg)
            }

            1 -> {
                // The exit check leaves the loading dialog as it is on failure too.
                ToastUtils.showLong(msg)
            }

            3 -> {
                activity.showLoadingDialog(false)
                ToastUtils.showLong(msg)
            }

            else -> {
                activity.showLoadingDialog(false)
                ToastUtils.showLong(msg)
            }
        }
    }
}
