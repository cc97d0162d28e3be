/*
 * Callback for the final protocol screen that acts by variant. Variant 0 takes a sign-status
 * response and, when it succeeded with data, starts an upload-cash-sign request on the io
 * scheduler, observed on the main thread, whose results come back to a new instance with variant
 * 1. Any other variant hides the loader and opens loan home whether the upload succeeded or
 * failed. Every instance passes its disposable to the activity.
 */
package app.vellelix

import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.credit.bean.resp.OcSignStatusResp
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLLastProtocolActivity
import com.galviza.jalrevo.util.ToastUtils
import app.cache.CreditRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class LastProtocolCallback(
    val activity: CLLastProtocolActivity,
    private val variant: Int,
) : BaseObserver<Any?>() {

    override fun onSubscribe(d: Disposable) {
        activity.addSubscription(d)
    }

    override fun onSuccess(t: Any?) {
        when (variant) {
            0 -> {
                val resp = t as OcSignStatusResp?
                activity.showLoadingDialog(false)
                // A successful response with null data is treated like a failure: toast the
                // message and close the screen.
                if (resp != null && resp.isSuccess && resp.data != null) {
                    // The loader was just hidden above, so it is shown again for the chained
                    // upload request.
                    activity.showLoadingDialog(true)
                    CreditRepository.ApiInstanceHolder.getInstance().api.uploadCashSign()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(LastProtocolCallback(activity, 1))
                } else {
                    ToastUtils.showShort(resp?.respMsg)
                    activity.finish()
                }
            }
            else -> {
                // Only the type is checked, and the cast throws if it does not match; the result's
                // contents are not read.
                t as CommonBeanResult<*>
                activity.showLoadingDialog(false)
                CLLastProtocolActivity.navigateToLoanHome(activity)
            }
        }
    }

    override fun onFailure(errorMsg: String?) {
        when (variant) {
            0 -> {
                activity.showLoadingDialog(false)
                ToastUtils.showShort(errorMsg)
                activity.finish()
            }
            else -> {
                activity.showLoadingDialog(false)
                ToastUtils.showShort(errorMsg)
                // A failed upload still opens loan home after showing the error.
                CLLastProtocolActivity.navigateToLoanHome(activity)
            }
        }
    }
}
