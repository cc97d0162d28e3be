/*
 * Observer for the repayment confirmation sent on dialog dismiss: it hands its Disposable to the
 * fragment through addSubscription and ignores both success and failure.
 */
package app.callback

import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.credit.ui.fragment.OcHomeMobileInstalmentTabFragment
import io.reactivex.disposables.Disposable

class RepaymentSubscriber(
    val fragment: OcHomeMobileInstalmentTabFragment,
) : BaseObserver<CommonResult?>() {
    override fun onSubscribe(d: Disposable) {
        fragment.addSubscription(d)
    }

    override fun onSuccess(result: CommonResult?) {}

    override fun onFailure(message: String?) {}
}
