/*
 * Turns nearby agent responses into MapMarker2 entries in the view model's agentData list. Each
 * response carries a past (received) shop list and a nearby shop list, and each shop bean is
 * copied field by field into a marker along with its JSON form. Page 1 replaces the list with the
 * past markers followed by the nearby ones, adds section titles, resets locating and currentPage,
 * and calls tryAdd. Later pages append only nearby markers, and an empty later page shows the
 * end-of-list text. Unsuccessful responses and failures show a long toast.
 */
package app.atm.ui

import com.google.gson.Gson
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.raldarel.bean.rsp.QueryNearbyAgentResp
import com.galviza.jalrevo.raldarel.ui.atm.NearbyAgent2Page
import com.galviza.jalrevo.util.ToastUtils
import app.model.MapMarker2
import app.util.HandlerWrapper
import app.p2p.resources.P2pStringIds
import io.reactivex.disposables.Disposable

class NearbyAgentObserver(
    private val page: NearbyAgent2Page,
    private val pageNo: Int,
    private val viewModel: NearbyAgentViewModel,
) : BaseObserver<QueryNearbyAgentResp>() {

    override fun onSuccess(resp: QueryNearbyAgentResp) {
        with(NearbyAgent2Page.swipeRecyclerViewOf(page.getController().page)) {
            swipeRefreshLayout.isRefreshing = false
            finishLoading()
        }
        // takeIf yields null for an unsuccessful response, which skips the block below and
        // triggers the toast further down.
        val confirmedResp = resp.takeIf { it.isSuccess }
        confirmedResp?.apply {
            // A null shop list becomes an empty ArrayList, so past is never null.
            val past = data.receivedShopList?.map { bean ->
                MapMarker2().apply {
                    name = bean.networkName
                    address = bean.networkAddress
                    phone = bean.networkMobile
                    lat = bean.latitude
                    lon = bean.longitude
                    distance = bean.distance
                    uniqueId = bean.shopId
                    agentId = bean.agentId
                    // origin keeps the bean serialised to JSON; the cast requires HandlerWrapper's
                    // target to be a Gson instance.
                    this.origin = (HandlerWrapper.getInstance().target as Gson).toJson(bean)
                }
            }.orEmpty().let(::ArrayList)

            val nearby = data.nearbyShopList?.map { bean ->
                MapMarker2().apply {
                    name = bean.networkName
                    address = bean.networkAddress
                    phone = bean.networkMobile
                    lat = bean.latitude
                    lon = bean.longitude
                    distance = bean.distance
                    uniqueId = bean.shopId
                    agentId = bean.agentId
                    // Only nearby markers carry labels, and a null businessLabel becomes empty.
                    labels = bean.businessLabel.orEmpty()
                    this.origin = (HandlerWrapper.getInstance().target as Gson).toJson(bean)
                }
            }.orEmpty().let(::ArrayList)
            if (pageNo == 1) {
                viewModel.agentData.clear()
                viewModel.agentData.addAll(past)
                viewModel.agentData.addAll(nearby)
                // Titles are set only when there are past markers and at least one nearby marker.
                // With 2 past and 3 nearby the size is 5, so index 0 gets "Past Agent" and index 2
                // gets "Nearby Agent".
                if (!past.isNullOrEmpty() && viewModel.agentData.size > past.size) {
                    (viewModel.agentData[0] as MapMarker2).enableShowTile()
                    (viewModel.agentData[0] as MapMarker2).title = "Past Agent"
                    (viewModel.agentData[past.size] as MapMarker2).enableShowTile()
                    (viewModel.agentData[past.size] as MapMarker2).title = "Nearby Agent"
                }
                // Assigning the same list calls the agentData setter again after the in-place
                // changes.
                viewModel.agentData = viewModel.agentData
                viewModel.locating = false
                viewModel.currentPage = 1
                // tryAdd is called only after a first page loads successfully.
                page.getController().tryAdd()
            } else if (nearby.isNotEmpty()) {
                // Later pages ignore the past shop list and add only nearby markers.
                viewModel.agentData.addAll(nearby)
                viewModel.agentData = viewModel.agentData
                viewModel.currentPage = pageNo
            } else {
                // An empty later page sets locating to true and leaves currentPage unchanged.
                viewModel.locating = true
                with(page.getController().page) {
                    NearbyAgent2Page.swipeRecyclerViewOf(this)
                        .showNoMoreText(this.getString(P2pStringIds.p2p_str_end))
                }
            }
        }
        if (confirmedResp == null) {
            ToastUtils.showLong(resp.respMsg)
        }
    }

    override fun onSubscribe(disposable: Disposable) {
        page.addSubscription(disposable)
    }

    override fun onFailure(msg: String?) {
        ToastUtils.showLong(msg)
        with(NearbyAgent2Page.swipeRecyclerViewOf(page.getController().page)) {
            swipeRefreshLayout.isRefreshing = false
            finishLoading()
        }
    }
}
