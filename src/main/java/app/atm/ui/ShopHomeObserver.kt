/*
 * Stores the received shop list from a shop home response as the view model's appointment order
 * data and shows a long toast when the response is unsuccessful or the request fails.
 */
package app.atm.ui

import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.raldarel.bean.rsp.ShopHomeByMemberIdResp
import com.galviza.jalrevo.raldarel.ui.atm.NearbyAgent2Page
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.Disposable

class ShopHomeObserver(
    private val page: NearbyAgent2Page,
    private val viewModel: NearbyAgentViewModel,
) : BaseObserver<ShopHomeByMemberIdResp>() {

    override fun onSuccess(resp: ShopHomeByMemberIdResp) {
        if (resp.isSuccess()) {
            // A null data or list stores an empty list, and a fresh ArrayList is assigned each
            // time so the property setter runs.
            viewModel.appointmentOrderData = ArrayList(resp.data?.receivedShopList.orEmpty())
        }
        val confirmedResp = resp.takeIf { it.isSuccess }
        if (confirmedResp == null) {
            ToastUtils.showLong(resp.respMsg)
        }
    }

    override fun onSubscribe(disposable: Disposable) {
        page.addSubscription(disposable)
    }

    override fun onFailure(msg: String?) {
        // A failed request only shows the toast and leaves appointmentOrderData unchanged.
        ToastUtils.showLong(msg)
    }
}
