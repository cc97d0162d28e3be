/*
 * Receives the results of the repayment screen's network calls and writes them back into the
 * CLRepaymentActivity that created it, so one class serves four requests told apart by kind. Each
 * instance passes its Disposable to the activity on subscribe. Then onSuccess casts the untyped
 * response to the matching response type and updates the activity's fields and views. A successful
 * current-bill response can start the extension-plan request itself, with a new instance of kind 3
 * that lands in the else branch. Failures show a toast, and kinds 0 and 1 also close the loading
 * dialog.
 */
package app.vellelix

import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.credit.bean.resp.CLCurrentBillResp
import com.galviza.jalrevo.credit.bean.resp.CLExtendPlanResp
import com.galviza.jalrevo.credit.bean.resp.CLRepayOrderResp
import com.galviza.jalrevo.credit.bean.resp.OcRepayExitResp
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLRepaymentActivity
import com.galviza.jalrevo.util.ToastUtils
import app.util.CommonUtils
import app.resources7.ResourceIds
import app.cache.CreditRepository
import logging.Logger2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Handles the responses of the repayment screen's requests; [kind] selects which request:
 * 0 repay order, 1 current bill, 2 exit info, otherwise the extension plan.
 */
class RepaymentCallback(
    private val activity: CLRepaymentActivity,
    private val kind: Int
) : BaseObserver<Any?>() {

    /**
     * Hands the Disposable to the activity through addSubscription before any result arrives.
     */
    override fun onSubscribe(disposable: Disposable) {
        activity.addSubscription(disposable)
    }

    override fun onSuccess(response: Any?) {
        when (kind) {
            0 -> {
                // The cast is nullable, so a null response reaches the else branch below and
                // passes a null message to ToastUtils; a response of another type throws
                // ClassCastException.
                val body = response as CLRepayOrderResp?
                activity.showLoadingDialog(false)
                if (body != null && body.isSuccess) {
                    // A successful response without an order id still does not open the preview;
                    // its message is shown to the user instead.
                    if (TextUtils.isEmpty(body.data?.orderId)) {
                        ToastUtils.showLong(body.getRespMsg())
                    } else {
                        Logger2.log(activity.TAG, 3, "callOldCashier >>>")
                        // Opens the repayment preview with the new order id and the amount read
                        // from the input, which is 0 when the input view is null.
                        ARouter.getInstance()
                            .build("/credit_score/cl_repayment_preview_activity")
                            .withLong("cl_repay_amount", activity.amountInput?.getLong() ?: 0L)
                            .withString("cl_repay_order_no", body.data?.orderId)
                            .navigation()
                    }
                } else {
                    ToastUtils.showLong(body?.getRespMsg())
                }
            }

            1 -> {
                val body = response as CLCurrentBillResp?
                activity.showLoadingDialog(false)
                // All three checks must pass; a failed bill response hides the loading dialog but
                // shows no message.
                if (body != null && body.isSuccess && body.data != null) {
                    // The bill is stored first because the lock check and the extension request
                    // below read it back from the activity.
                    activity.currentBill = body.data
                    activity.amountHintText?.text =
                        activity.getString(
                            ResourceIds.cs_cl_min_repayment_amount,
                            CommonUtils.formatCurrency(activity.minAmount, false)
                        )
                    var unpaidAmount: Long?
                    if (activity.amountInput != null) {
                        // Prefills the input with the whole unpaid amount, 0 if the bill has none,
                        // formatted by CommonUtils.formatAmount.
                        unpaidAmount = activity.currentBill?.unpaidAmount ?: 0L
                        activity.amountInput?.setText(
                            SpannableStringBuilder(CommonUtils.formatAmount(unpaidAmount))
                        )
                    }
                    // Small outstanding balances and "repay all" lock the amount to the full bill.
                    if ((activity.currentBill?.unpaidAmount ?: 0L) <= activity.minAmount &&
                        (activity.currentBill?.unpaidAmount ?: 0L) > 0 ||
                        activity.scopeFlag == "cl_repay_all_loan"
                    ) {
                        // Since && binds tighter than ||, this runs when 0 < unpaid <= minAmount,
                        // or whenever scopeFlag is "cl_repay_all_loan", even with nothing unpaid;
                        // e.g. unpaid 500 with minAmount 1000 locks, while unpaid 0 locks only
                        // when the flag is set.
                        activity.optionTextView?.visibility = View.GONE
                        activity.minAmountText?.visibility = View.GONE
                        activity.submitTextView?.visibility = View.GONE
                        if (activity.amountInput != null) {
                            // Disabling editing and both kinds of focus keeps the prefilled full
                            // amount from being changed; each step is skipped when the input view
                            // is null.
                            activity.amountInput?.isEnabled = false
                        }
                        if (activity.amountInput != null) {
                            activity.amountInput?.isFocusable = false
                        }
                        if (activity.amountInput != null) {
                            activity.amountInput?.isFocusableInTouchMode = false
                        }
                        // With the amount locked, the keypad stays hidden; the member submits
                        // the repayment with the repay button.
                        activity.setKeyboardVisible(false)
                    }
                    val currentBill = activity.currentBill
                    if (currentBill != null) {
                        val en = currentBill.extensionTag
                        val a = 1
                        // Only an extensionTag of exactly 1 with a non-empty loan number fetches
                        // the plan; the request runs on the io scheduler, is observed on the main
                        // thread, and its result comes back to this class as kind 3.
                        if (en == a && !TextUtils.isEmpty(activity.currentBill?.loanNo)) {
                            CreditRepository.Companion.getInstance().creditService
                                .clGetExtendPlan(activity.currentBill?.loanNo)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(RepaymentCallback(activity, 3))
                        }
                    }
                }
            }

            2 -> {
                // Exit info is stored only on success; a failed response leaves exitData as it
                // was, shows nothing and does not touch the loading dialog.
                val body = response as OcRepayExitResp?
                if (body != null && body.isSuccess) {
                    activity.exitData = body.data
                }
            }

            else -> {
                // Handles kind 3 and every other kind not matched above; a failed response shows a
                // short toast.
                val body = response as CLExtendPlanResp?
                if (body != null && body.isSuccess && body.data != null) {
                    activity.extendPlan = body.data
                    // The extended-date view is cast to TextView below, so it must hold one.
                    var en = activity.extendDateView
                    // With extensionTag 1, the repay button shows the plan's total (0 when
                    // missing) and the extended-date view shows extensionRepaymentDate formatted
                    // as "MMM dd, yyyy"; any other tag hides both views.
                    if (activity.extendPlan != null && activity.extendPlan!!.extensionTag == 1) {
                        activity.repayButton?.text =
                            activity.getString(
                                ResourceIds.cs_cl_extension_repay_amount,
                                CommonUtils.formatCurrency(activity.extendPlan?.totalAmount ?: 0L, false)
                            )
                        (en.value as TextView).text =
                            activity.getString(
                                ResourceIds.cs_cl_repayment_date_extended_date,
                                CommonUtils.formatDateWithPattern(
                                    activity.extendPlan?.extensionRepaymentDate ?: 0L,
                                    "MMM dd, yyyy"
                                )
                            )
                        activity.repayButton?.visibility = View.VISIBLE
                        (en.value as TextView).visibility = View.VISIBLE
                    } else {
                        activity.repayButton?.visibility = View.GONE
                        (en.value as TextView).visibility = View.GONE
                    }
                } else {
                    ToastUtils.showShort(body?.getRespMsg())
                }
            }
        }
    }

    /**
     * Only kinds 0 and 1 close the loading dialog; kinds 0 and 2 use a long toast, the rest a
     * short one.
     */
    override fun onFailure(errorMsg: String?) {
        when (kind) {
            0 -> {
                activity.showLoadingDialog(false)
                ToastUtils.showLong(errorMsg)
            }

            1 -> {
                activity.showLoadingDialog(false)
                ToastUtils.showShort(errorMsg)
            }

            2 -> {
                ToastUtils.showLong(errorMsg)
            }

            else -> {
                ToastUtils.showShort(errorMsg)
            }
        }
    }
}
