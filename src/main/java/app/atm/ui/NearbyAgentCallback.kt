/*
 * Handles the nearby-agent query reply. A successful reply replaces the presenter's
 * nearbyAgentData2 with a copy of its data, or with an empty list when the data is null. An
 * unsuccessful reply shows its message.
 */
package app.atm.ui

import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.raldarel.bean.rsp.QueryNearbyAgentByLocationResp
import com.galviza.jalrevo.raldarel.ui.atm.MapPage
import com.galviza.jalrevo.util.ToastUtils
import app.credit.item.FactoryInvoker
import io.reactivex.disposables.Disposable
import java.util.ArrayList

class NearbyAgentCallback(private val mapPage: MapPage, private val presenter: NearbyAgentPresenter) : BaseObserver<QueryNearbyAgentByLocationResp?>() {
    override fun onSubscribe(d: Disposable) {
        mapPage.addSubscription(d)
    }

    override fun onFailure(msg: String?) {
        // On failure, a FactoryInvoker action is queued through runDelayed, which posts it one
        // second later.
        mapPage.mapController.runDelayed(FactoryInvoker(7))
        ToastUtils.showLong(msg)
    }

    override fun onSuccess(resp: QueryNearbyAgentByLocationResp?) {
        if (resp!!.isSuccess()) {
            presenter.nearbyAgentData2 = ArrayList(resp.data ?: emptyList())
        } else {
            ToastUtils.showLong(resp.getRespMsg())
        }
    }
}
