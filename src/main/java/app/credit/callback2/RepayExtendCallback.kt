/*
 * Receives responses for the repayment-extension screen, with the type chosen at construction
 * deciding how the data is read. Type 0 treats it as an order-creation response. On success it
 * opens the extension preview screen through ARouter with the amount, card number, bill id and new
 * order id. Any other type treats it as bill details, stores them in the activity's billData and
 * fills the amount texts, pay button, explanation text and stamp-duty view from them. The
 * subscription is registered with the activity, and failures hide the loading dialog and show a
 * long toast.
 */
package app.credit.callback2

import android.widget.Button
import android.widget.TextView
import app.resources7.ResourceIds
import app.util.CommonUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.credit.bean.resp.OcExtendBillResp
import com.galviza.jalrevo.credit.bean.resp.OcOrderRsp
import com.galviza.jalrevo.credit.ui.activity.okcard.OcRepayExtendActivity
import com.galviza.jalrevo.credit.view.RepayStampDutyView
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.Disposable

class RepayExtendCallback : BaseObserver<Any?> {

    val mActivity: OcRepayExtendActivity
    val mType: Int

    constructor(activity: OcRepayExtendActivity, type: Int) : super() {
        mActivity = activity
        mType = type
    }

    override fun onSuccess(data: Any?) {
        when (mType) {
            0 -> {
                val rsp = data as OcOrderRsp?
                if (rsp != null) {
                    mActivity.showLoadingDialog(false)
                    if (rsp.isSuccess) {
                        // A null extension amount and bill id are sent as 0, while a null card
                        // number or order id is passed as null.
                        ARouter.getInstance()
                            .build("/credit_score/oc_repay_extend_preview_activity")
                            .withLong("ok_card_repay_amount", mActivity.billData?.extensionAmount ?: 0)
                            .withString("ok_card_repay_card_no", mActivity.billData?.cardNo)
                            .withLong("ok_card_repay_bill_id", mActivity.billId ?: 0)
                            .withString("ok_card_repay_order_no", rsp.data?.orderId).navigation()
                    } else {
                        ToastUtils.showLong(rsp.respMsg)
                    }
                }
            }
            else -> {
                val resp = data as OcExtendBillResp?
                val activity = mActivity
                activity.showLoadingDialog(false)
                // Bill details are applied only when the response is non-null, successful and
                // carries data. Any other case shows respMsg, which is null for a null response.
                if (resp != null && resp.isSuccess && resp.data != null) {
                    // Stored first because every field below, and the order request in
                    // RepayExtendClickListener, read from billData.
                    activity.billData = resp.data
                    (activity.downPaymentPrincipalText.value as TextView).text =
                        CommonUtils.formatAmount(activity.billData?.extensionDownPaymentPrincipal ?: 0L, true)
                    (activity.extensionAmountText.value as TextView).text =
                        CommonUtils.toAmountText(activity.billData?.extensionAmount ?: 0L)
                    (activity.penaltyText.value as TextView).text =
                        CommonUtils.formatAmount(activity.billData?.penalty ?: 0L, true)
                    (activity.serviceFeeText.value as TextView).text =
                        CommonUtils.formatAmount(activity.billData?.extensionServiceFee ?: 0L, true)
                    val payButton = activity.payButton.value as Button
                    // Paying is allowed only when extensionTag is exactly 1; null or any other
                    // value disables the button.
                    payButton.isEnabled = activity.billData?.extensionTag == 1
                    // Unlike the other amount texts, the button's amount is formatted with the
                    // second formatAmount argument false.
                    payButton.text = activity.getString(
                        ResourceIds.cs_pay_extension_fee,
                        CommonUtils.formatAmount(activity.billData?.extensionAmount ?: 0L, false)
                    )
                    (activity.miniRepaymentExplainText.value as TextView).text = activity.getString(
                        ResourceIds.cs_oc_mini_repayment_explain,
                        CommonUtils.formatAmount(activity.billData?.extensionAmount ?: 0L, true),
                        CommonUtils.formatAmount(activity.billData?.extensionLastPrincipal ?: 0L, true),
                        CommonUtils.formatDate(
                            activity.billData?.extensionLastRepaymentDateStamp ?: 0L,
                            "MMM dd"
                        )
                    )
                    val stampDutyPromptInfo = activity.billData?.stampDutyPromptInfo
                    if (stampDutyPromptInfo != null) {
                        // With thresholdAmount null the comparison falls back to 1000000. An
                        // amount of 1000000 or 1200000 then counts as over the threshold, and
                        // 999999 does not.
                        val amount = activity.billData?.extensionAmount ?: 0L
                        // the stamp duty applies once the amount reaches the threshold
                        val overThreshold = amount >= (stampDutyPromptInfo.thresholdAmount ?: 1000000L)
                        (activity.stampDutyView.value as RepayStampDutyView)
                            .updateStampDuty(overThreshold, stampDutyPromptInfo)
                    }
                } else {
                    ToastUtils.showLong(resp?.respMsg)
                }
            }
        }
    }

    override fun onSubscribe(d: Disposable) {
        mActivity.addSubscription(d)
    }

    override fun onFailure(e: String?) {
        mActivity.showLoadingDialog(false)
        ToastUtils.showLong(e)
    }
}
