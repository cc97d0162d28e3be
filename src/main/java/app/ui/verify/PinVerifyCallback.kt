/*
 * Observes the share-PIN network calls for CheckUssdAirtimeSharePinFragment and registers each
 * subscription with the fragment. Index 0 expects a CheckPayResp and shows the result screen only
 * on a confirmed success. A failure, an unsuccessful or null response, and every other index all
 * fall back to the fragment's pay-result query.
 */
package app.ui.verify

import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.payment.CheckPayResp
import com.galviza.jalrevo.core.ui.activity.PayVerificationActivity
import com.galviza.jalrevo.core.ui.fragment.verify.CheckUssdAirtimeSharePinFragment
import com.galviza.jalrevo.util.ActivityUtils
import io.reactivex.disposables.Disposable

class PinVerifyCallback(
    private val fragment: CheckUssdAirtimeSharePinFragment,
    private val index: Int
) : BaseObserver<Any?>() {
    override fun onSubscribe(disposable: Disposable) {
        when (index) {
            0 -> fragment.addSubscription(disposable)
            else -> fragment.addSubscription(disposable)
        }
    }

    override fun onFailure(message: String?) {
        fragment.queryPayResult()
    }

    override fun onSuccess(o: Any?) {
        when (index) {
            0 -> {
                val resp = o as CheckPayResp?
                if (resp != null && resp.isSuccess) {
                    val activity = fragment.activity as PayVerificationActivity?
                    if (activity != null && ActivityUtils.isValidActivityContext(fragment.requireActivity())) {
                        activity.showQueryPayResult(resp)
                    }
                } else {
                    fragment.queryPayResult()
                }
            }
            else -> { o as CommonResult?; fragment.queryPayResult() }
        }
    }
}
