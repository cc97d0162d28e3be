/*
 * Requests preview payment info through the PayApiService held by ApiServiceHolder. The call runs
 * on the IO scheduler, and its result is delivered on the Android main thread to a
 * PreviewInfoSubscriber bound to this presenter, which passes it on to the view.
 */
package welvaro

import app.bridge.NetworkClients as ApiServiceHolder
import app.payment.SelectPaymentPresenter
import com.galviza.jalrevo.core.bean.req.PreviewPayInfoV2Req
import com.galviza.jalrevo.core.network.PayApiService
import com.galviza.jalrevo.valrebex.ui.mvp.contract.WelvaRoContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class WelvaRoPresenter : SelectPaymentPresenter(), WelvaRoContract.Presenter {

    override fun queryPreviewInfo(req: PreviewPayInfoV2Req) {
        (ApiServiceHolder.instance.service as PayApiService).queryPreviewPayInfoV2(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PreviewInfoSubscriber(this))
    }
}
