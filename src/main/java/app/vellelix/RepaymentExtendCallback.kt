/*
 * Receives the results of the extension screen's two requests and writes them into
 * CLRepaymentExtendActivity. The plan response (any kind but 0) stores the plan, fills the fee
 * breakdown views and sets whether confirmation is allowed. The repay-order response (kind 0) then
 * opens the extension preview using the stored plan's total. That order matters: without a stored
 * plan the preview gets an amount of 0. Every failure closes the loading dialog and shows a long
 * toast.
 */
package app.vellelix

import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.credit.bean.resp.CLExtendPlanResp
import com.galviza.jalrevo.credit.bean.resp.CLRepayOrderResp
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLRepaymentExtendActivity
import com.galviza.jalrevo.util.ToastUtils
import app.util.CommonUtils
import io.reactivex.disposables.Disposable

/**
 * Handles the responses of the extension screen's requests; [kind] 0 is the repay order,
 * anything else the extension plan.
 */
class RepaymentExtendCallback(
    private val activity: CLRepaymentExtendActivity,
    private val kind: Int
) : BaseObserver<Any?>() {

    /**
     * Passes the Disposable to the activity's addSubscription.
     */
    override fun onSubscribe(disposable: Disposable) {
        activity.addSubscription(disposable)
    }

    override fun onSuccess(response: Any?) {
        when (kind) {
            0 -> {
                val body = response as CLRepayOrderResp?
                if (body != null) {
                    activity.showLoadingDialog(false)
                    // Unlike the repayment screen, a successful order opens the preview even when
                    // orderId is null or empty.
                    if (body.isSuccess) {
                        ARouter.getInstance()
                            .build("/credit_score/cl_repayment_extend_preview__activity")
                            .withLong(
                                "cl_repay_amount",
                                activity.extendPlan?.totalAmount ?: 0L
                            )
                            .withString("cl_repay_order_no", body.data?.orderId)
                            .navigation()
                    } else {
                        ToastUtils.showLong(body.respMsg)
                    }
                }
            }

            else -> {
                val body = response as CLExtendPlanResp?
                activity.showLoadingDialog(false)
                if (body != null && body.isSuccess && body.data != null) {
                    activity.extendPlan = body.data
                    // Each view gets one plan field, with 0 for a missing value: tipView gets the
                    // total via formatAmount, the others get principal, interest, service fee,
                    // penalty and extension service fee via formatCurrency with true.
                    activity.tipView?.text =
                        CommonUtils.formatAmount(activity.extendPlan?.totalAmount ?: 0L)
                    activity.amountView?.text =
                        CommonUtils.formatCurrency(activity.extendPlan?.principal ?: 0L, true)
                    activity.dateView?.text =
                        CommonUtils.formatCurrency(activity.extendPlan?.interest ?: 0L, true)
                    activity.noticeView?.text =
                        CommonUtils.formatCurrency(activity.extendPlan?.serviceFee ?: 0L, true)
                    activity.summaryView?.text =
                        CommonUtils.formatCurrency(activity.extendPlan?.penalty ?: 0L, true)
                    activity.extensionFeeView?.text =
                        CommonUtils.formatCurrency(activity.extendPlan?.extensionServiceFee ?: 0L, true)
                    (activity.detailButton as TextView).text =
                        CommonUtils.formatDateWithPattern(activity.extendPlan?.extensionRepaymentDate, "MMM dd, yyyy")
                    val button = activity.confirmButton
                    val extendPlan = activity.extendPlan
                    // Confirmation is allowed only when the plan's extensionTag is 1; a missing
                    // plan or tag disables it.
                    button?.isEnabled = extendPlan?.extensionTag == 1
                    // Stamp duty applies once the total reaches the threshold (default 1000000).
                    extendPlan?.stampDutyPromptInfo?.let {
                        // Skipped when the plan has no stampDutyPromptInfo; otherwise, e.g., a
                        // total of 400000 against a threshold of 500000 passes false.
                        activity.stampDutyView?.updateStampDuty(
                            (activity.extendPlan?.totalAmount ?: 0L) >= (it.thresholdAmount ?: 1000000L),
                            it
                        )
                    }
                } else {
                    ToastUtils.showLong(body?.respMsg)
                }
            }
        }
    }

    /**
     * Both kinds fail the same way.
     */
    override fun onFailure(errorMsg: String?) {
        activity.showLoadingDialog(false)
        ToastUtils.showLong(errorMsg)
    }
}
