/*
 * Holds the map page's location and agent state and sends the nearby-agent query. loadLocation
 * fills the search and member coordinates from the stored location record, or from fixed fallback
 * coordinates. queryNearbyAgents may redraw a search marker and sends the request, and
 * NearbyAgentCallback writes the result back into nearbyAgentData2. That list lives in a property
 * delegated to PropertyObserver, built with the page and code 3, so every assignment goes through
 * the delegate.
 */
package app.atm.ui

import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.galviza.jalrevo.raldarel.bean.req.QueryNearbyAgentByLocationReq
import com.galviza.jalrevo.raldarel.bean.rsp.ShopHomeByMemberIdResp
import com.galviza.jalrevo.raldarel.business.IApiRaldaRelService
import com.galviza.jalrevo.raldarel.ui.atm.MapPage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.betting.callbacks.PropertyObserver
import app.raldarel.RaldaRelApiHolder
import app.resources.DrawableRes2
import app.update.LocationManager2
import java.util.ArrayList

class NearbyAgentPresenter(
    val mapPage: MapPage) {
    /**
     * Starts as an empty list. It is typed Any?, and nearbyAgentData2 gives typed access to it.
     */
    private var nearbyAgentData: Any? by PropertyObserver(ArrayList<ShopHomeByMemberIdResp.NearbyShopListBean>(), mapPage, 3)

    lateinit var agentData: ShopHomeByMemberIdResp.NearbyShopListBean
    // When false, the search marker is left out once.
    var showMarker = true
    // When false, the next query is dropped once.
    var skipNextUpdate = true
    var longitude: String?=null
    var memberLongitude: String?=null
    var latitude: String?=null
    var memberLatitude: String?=null

    /**
     * There are three paths. A non-null, unexpired record supplies its coordinates as strings. A
     * null or expired record, or any exception, falls back to the fixed pair. In every path, the
     * search and member coordinates end up equal.
     */
    fun loadLocation() {
        try {
            val locationRecord = LocationManager2.getInstance().getLocationRecord()
            if (locationRecord != null && !locationRecord.isExpired()) {
                latitude = locationRecord.getLatitude().toString()
                longitude = locationRecord.getLongitude().toString()
                memberLatitude = locationRecord.getLatitude().toString()
                memberLongitude = locationRecord.getLongitude().toString()
            } else {
                latitude = "6.532021238270723"
                longitude = "3.350835709013934"
                memberLatitude = "6.532021238270723"
                memberLongitude = "3.350835709013934"
            }
        } catch (ignored: Exception) {
            latitude = "6.532021238270723"
            longitude = "3.350835709013934"
            memberLatitude = "6.532021238270723"
            memberLongitude = "3.350835709013934"
        }
    }

    fun queryNearbyAgents(longitude: Double, latitude: Double) {
        // When the flag is false, this call sends nothing and only sets it back to true. For
        // example, setting it false skips exactly one call, and the following call queries again.
        if (skipNextUpdate) {
            if (showMarker) {
                // clear removes every marker on the map, so only the new search marker remains.
                mapPage.mapController.googleMap.clear()
                val controller = mapPage.mapController
                try {
                    controller.googleMap.addMarker(MarkerOptions().position(LatLng(latitude, longitude)).icon(
                        BitmapDescriptorFactory.fromResource(DrawableRes2.p2p_search_marker)))
                } catch (ignored2: Exception) {
                }
            } else {
                showMarker = true
            }
            val req = QueryNearbyAgentByLocationReq()
            req.longitude = longitude.toString()
            req.latitude = latitude.toString()
            req.distance = 4.0
            req.size = 20
            req.pageSize = 20
            req.pageNum = 1
            req.businessType = 2
            // The member coordinates stay null until loadLocation has run, and are then sent as
            // null.
            req.memberLatitude = memberLatitude?.toDouble()
            req.memberLongitude = memberLongitude?.toDouble()
            (RaldaRelApiHolder.service.api as IApiRaldaRelService).queryNearbyAgentByLocation(req).
            subscribeOn(Schedulers.io()).
            observeOn(AndroidSchedulers.mainThread()).subscribe(NearbyAgentCallback(mapPage, this))
            return
        }
        skipNextUpdate = true
    }

    var nearbyAgentData2: ArrayList<ShopHomeByMemberIdResp.NearbyShopListBean>
        get() = nearbyAgentData as ArrayList<ShopHomeByMemberIdResp.NearbyShopListBean>
        set(nearbyAgentData) {
            this.nearbyAgentData = nearbyAgentData
        }
}
