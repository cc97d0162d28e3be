/*
 * Handles the responses of the open-result screen's requests and steers that screen from them.
 * Mode 0 reads an account-open response and, going by its check and apply status, sends the user
 * to a review page, switches the screen's view state or starts a first-loan request through the
 * screen's view model. If the response is unsuccessful, has no data or fails, mode 0 reruns the
 * activity's refresh runnable after 5000 ms, except for response code "2", which opens a download
 * dialog instead. Shared state lives on the activity: `accountData`, `refreshHandler` and
 * `refreshRunnable`.
 */
package app.vellelix

import android.text.TextUtils
import app.api.calls.FirstLoanCoroutine
import app.drawee.AppUtils2
import com.facebook.imagepipeline.nativecode.runRequest
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.credit.bean.resp.CLOpenAccountResp
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLOpenResultActivity
import com.galviza.jalrevo.credit.ui.dialog.DownloadCashPageDialogFragment
import com.galviza.jalrevo.credit.ui.viewmodel.OpenResultViewModel
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.Disposable

/**
 * `mode` picks which request is being observed, and only mode 0 acts on a successful result.
 */
class OpenResultObserver(val activity: CLOpenResultActivity, val mode: Int) : BaseObserver<Any?>() {
    /**
     * Both branches register the disposable with the activity, so the subscription is tracked by
     * the activity's own list.
     */
    override fun onSubscribe(d: Disposable) {
        when (mode) {
            0 -> activity.addSubscription(d)
            else -> activity.addSubscription(d)
        }
    }

    override fun onSuccess(t: Any?) {
        when (mode) {
            0 -> {
                // This is a nullable cast, so a null result gives a null response, which falls
                // into the else branch below.
                var response = t as CLOpenAccountResp?
                activity.showLoadingDialog(false)
                if (response?.isSuccess == true && response.data != null) {
                    activity.accountData = response.data
                    // A `checkStatus` of 0 takes priority over `applyStatus`, so checkStatus 0
                    // with applyStatus 1 still opens "LoanReviewing".
                    if (activity.accountData?.checkStatus == 0) {
                        AppUtils2.goToRnPage(null, "LoanReviewing")
                    } else if (activity.accountData?.applyStatus == 1) {
                        // The comparison uses `==`, so a null `loanProduct` takes the non-card
                        // path.
                        if (activity.accountData?.loanProduct == "JALREVO_CARD") {
                            CLOpenResultActivity.updateView(activity, 3)
                        } else {
                            if (TextUtils.equals(
                                    activity.productType,
                                    "CASH_INSTALLMENT_RAISE_AMOUNT"
                                )
                            ) {
                                CLOpenResultActivity.updateView(activity, 1)
                            } else {
                                // The pending refresh is removed before the first-loan request is
                                // issued, so the delayed runnable cannot fire while that request
                                // runs.
                                activity.refreshHandler.removeCallbacks(
                                    activity.refreshRunnable
                                )
                                (activity.viewModel as OpenResultViewModel).runRequest(
                                    FirstLoanCoroutine(activity.accountData?.productSubId ?: 1, null),
                                    (activity.viewModel as OpenResultViewModel).f
                                )
                            }
                        }
                    } else {
                        // Any `applyStatus` other than 1, including null, ends in view state 3,
                        // the same state the card product gets.
                        CLOpenResultActivity.updateView(activity, 3)
                    }
                } else {
                    // A null response has a null `respCode`, which does not equal "2", so it falls
                    // through to the delayed refresh.
                    if (TextUtils.equals("2", response?.respCode)) {
                        DownloadCashPageDialogFragment.newInstance()
                            .show(activity.supportFragmentManager, "DownloadCashPageDialogFragment")
                    } else {
                        // An unsuccessful or empty response schedules the refresh runnable 5000 ms
                        // later rather than showing an error.
                        activity.refreshHandler.postDelayed(activity.refreshRunnable, 5000)
                    }
                }
            }
            else -> {
                // Nothing to do with the response
            }
        }
    }

    /**
     * In mode 0 a failure hides the loading dialog and schedules the same delayed refresh as an
     * unsuccessful response, while other modes only show the message.
     */
    override fun onFailure(msg: String?) {
        when (mode) {
            0 -> {
                activity.showLoadingDialog(false)
                ToastUtils.showShort(msg)
                activity.refreshHandler.postDelayed(activity.refreshRunnable, 5000)
            }
            else -> {
                ToastUtils.showShort(msg)
            }
        }
    }

}
