/*
 * Relays the preview payment info result to the presenter's view: a failure message goes to
 * showPreviewInfoRespError and a response to showPreviewInfoResp, each skipped while the view is
 * null. The subscription is handed to the presenter when it starts.
 */
package welvaro

import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.payment.PreviewPayInfoResp
import com.galviza.jalrevo.valrebex.ui.mvp.contract.WelvaRoContract
import io.reactivex.disposables.Disposable

class PreviewInfoSubscriber(@JvmField val presenter: WelvaRoPresenter) : BaseObserver<PreviewPayInfoResp>() {

    override fun onFailure(message: String) {
        (presenter.view as WelvaRoContract.View?)?.showPreviewInfoRespError(message)
    }

    override fun onSuccess(response: PreviewPayInfoResp) {
        (presenter.view as WelvaRoContract.View?)?.showPreviewInfoResp(response)
    }

    /**
     * Handing the Disposable to the presenter lets it track the running request.
     */
    override fun onSubscribe(d: Disposable) {
        presenter.addSubscription(d)
    }
}
