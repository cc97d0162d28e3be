/*
 * Receives the results of borrow-result requests and turns each into updates on the
 * CLBorrowResultActivity it was built with, using the type number to choose how the response is
 * read. For the repayment plan query it also drives polling. A pending withdrawal reposts
 * activity.loadRepaymentPlan after two seconds. A settled or failed withdrawal calls cancelPolling
 * and shows the final state. The loan user config branch can start a system config request whose
 * answer goes to LanguageConfigObserver. Every branch closes the loading dialog, and each
 * subscription is passed to the activity through addSubscription.
 */
package app.vellelix

import android.text.TextUtils
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.credit.bean.resp.CLBorrowRepaymentPlanResp
import com.galviza.jalrevo.credit.bean.resp.CLFirstRepaymentResp
import com.galviza.jalrevo.credit.bean.rsp.QueryLoanUserConfigResp
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLBorrowResultActivity
import com.galviza.jalrevo.credit.ui.dialog.CLDirectDebitHintDialog
import com.galviza.jalrevo.credit.ui.dialog.CLFirstBorrowDialog
import com.galviza.jalrevo.util.ToastUtils
import app.cache.CreditRepository
import app.log.Logger
import app.util.CommonUtils
import app.view.showContextToast
import com.facebook.imagepipeline.nativecode.AppToolkit
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * One instance serves one request, and type fixes both the response class cast in onSuccess and
 * the error handling in onFailure.
 */
class BorrowResultObserver(val activity: CLBorrowResultActivity,
                           val type: Int
    // 0: query repayment plan, 1: firstRepayment, 2: loan user config, else: common result
) : BaseObserver<Any?>() {
    override fun onSuccess(response: Any?) {
        when (type) {
            0 -> {
                // The nullable cast lets a null response reach the failure check below instead of
                // throwing here.
                val body = response as CLBorrowRepaymentPlanResp?
                activity.showLoadingDialog(false)
                // result states: 1 success, 2 fail, 3 pending
                if (body == null || !body.isSuccess || body.data == null) {
                    // Polling is cancelled on every terminal outcome; here a missing, unsuccessful
                    // or data-less body is shown as failed, and the toast gets the message, or
                    // null when body is null.
                    CLBorrowResultActivity.cancelPolling(activity)
                    // do query failed
                    activity.updateLoanResultView(2, null)
                    ToastUtils.showShort(body?.respMsg)
                    return
                }
                // Only -1, 0 or 1 count as in progress and only 3 as success; any other
                // withdrawStatus, including null, falls to the failure branch.
                if (body.data?.withdrawStatus == -1
                        || body.data?.withdrawStatus == 0 || body.data?.withdrawStatus == 1) {
                    // Each pending reply schedules one further query 2000 ms later, so polling
                    // goes on one request at a time until a terminal status arrives.
                    activity.handler.postDelayed({ activity.loadRepaymentPlan() }, 2000L)
                    activity.updateLoanResultView(3, null)
                } else if (body.data?.withdrawStatus == 3) {
                    CLBorrowResultActivity.cancelPolling(activity)
                    // Only the success state passes the plan data on for display.
                    activity.updateLoanResultView(1, body.data)
                } else {
                    CLBorrowResultActivity.cancelPolling(activity)
                    activity.updateLoanResultView(2, null)
                }

            }
            1 -> {
                val resp = response as CLFirstRepaymentResp?
                activity.showLoadingDialog(false)
                // Both checks run on the same successful response, so the first-borrow dialog and
                // the direct debit hint can both appear.
                if (resp != null && resp.isSuccess) {
                    if (resp.data?.ifPopUp == true) {
                        // A missing repaymentDate is passed as 0L.
                        CLFirstBorrowDialog(activity, resp.data?.repaymentDate
                                ?: 0L, 1000000L).show()
                    }
                }
                if (resp != null && resp.isSuccess) {
                    if (resp.data?.ifFirstTrade == true){
                        // The hint formats the activity's repaymentDate, not a date from this
                        // response, as month and day; any exception from formatting or showing the
                        // dialog is logged instead of propagated.
                        val doneTime = activity.repaymentDate
                        try {
                            val time = CommonUtils.formatDateWithPattern(doneTime,"MMM dd")
                            if (!TextUtils.isEmpty(time)) {
                                CLDirectDebitHintDialog(activity,
                                        time).show()
                            }
                        } catch (t: Throwable) {
                            Logger.e(activity.TAG, t)
                        }
                    }
                }
            }
            2 -> {
                val infoResp = response as QueryLoanUserConfigResp
                activity.showLoadingDialog(false)
                // With no languageType in the config, the loading dialog is reopened and the
                // CREDIT_LANGUAGE config is fetched on the io scheduler, with the result delivered
                // on the main thread.
                if (infoResp.data?.languageType == null) {
                    activity.showLoadingDialog(true)
                    CreditRepository.getInstance().api.querySysConfig("CREDIT_LANGUAGE", false)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(LanguageConfigObserver(activity))
                }
            }
            else -> {
                // Any other type is read as a plain CommonResult whose message is toasted.
                val resp = response as CommonResult?
                activity.showLoadingDialog(false)
                AppToolkit.showToast(resp?.respMsg)
            }
        }

    }

    /**
     * Only type 0 touches polling and the result view on failure; types 2 and above skip the toast
     * when the message is empty.
     */
    override fun onFailure(message: String?) {
        when (type) {
            0 -> {
                activity.showLoadingDialog(false)
                CLBorrowResultActivity.cancelPolling(activity)
                // do query failed
                activity.updateLoanResultView(2, null)
                ToastUtils.showShort(message)
            }
            1 -> {
                activity.showLoadingDialog(false)
                ToastUtils.showShort(message)
            }
            2 -> {
                activity.showLoadingDialog(false)
                if (!TextUtils.isEmpty(message)){
                    showContextToast(activity, message)
                }
            }
            else -> {
                activity.showLoadingDialog(false)
                if (!TextUtils.isEmpty(message)){
                    showContextToast(activity, message)
                }
            }
        }

    }

    override fun onSubscribe(d: Disposable) {
        activity.addSubscription(d)
    }
}
