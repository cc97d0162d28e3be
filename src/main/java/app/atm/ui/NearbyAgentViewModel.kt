/*
 * Holds the query state of the nearby-agent page, which covers paging, location, area and the
 * lists the page shows. The agent and appointment lists use NearbyAgentObserver2, so assigning a
 * new list redraws the page. updateLocation fills in the coordinates from the cached location
 * record, and queryNearbyAgents sends them with the area and page number. Both queries run on an
 * IO thread and deliver their results to their observer on the main thread.
 */
package app.atm.ui

import app.betting.callbacks.PropertyObserver
import app.model.Order
import app.raldarel.RaldaRelApiHolder
import app.update.LocationManager2
import com.galviza.jalrevo.raldarel.bean.req.QueryNearbyAgentReq
import com.galviza.jalrevo.raldarel.bean.req.ShopHomeByMemberIdReq
import com.galviza.jalrevo.raldarel.ui.atm.NearbyAgent2Page
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.properties.ReadWriteProperty

class NearbyAgentViewModel(private val page: NearbyAgent2Page) {

    private val areaDelegate = NearbyAreaCallback(page)
    /**
     * areaId is read only through NearbyAreaCallback, so its value comes from that delegate's
     * getValue.
     */
    private val areaId: Any? by areaDelegate
    var currentPage: Int = 1
    var locating: Boolean = false
    var latitude: String? = null
    var longitude: String? = null

    private val agentDelegate: ReadWriteProperty<NearbyAgentViewModel, ArrayList<Any>> =
        NearbyAgentObserver2(arrayListOf(), page, 0)
    var agentData: ArrayList<Any> by agentDelegate

    val appointmentDelegate: ReadWriteProperty<NearbyAgentViewModel, ArrayList<Order>> =
        NearbyAgentObserver2(arrayListOf(), page, 1)
    var appointmentData: ArrayList<Order> by appointmentDelegate

    private val appointmentOrderDelegate = PropertyObserver(arrayListOf<Any>(), this, 4)
    var appointmentOrderData: Any? by appointmentOrderDelegate

    /**
     * Coordinates are stored as strings. They are reset to null when there is no record, when the
     * record is expired or when reading it throws, so the next query sends null instead of old
     * coordinates.
     */
    fun updateLocation() {
        try {
            val location = LocationManager2.getInstance().getLocationRecord()
            if (location != null && !location.isExpired) {
                latitude = location.latitude.toString()
                longitude = location.longitude.toString()
            } else {
                latitude = null
                longitude = null
            }
        } catch (ignored: Exception) {
            latitude = null
            longitude = null
        }
    }

    fun queryShopHome() {
        val req = ShopHomeByMemberIdReq()
        RaldaRelApiHolder.instance.api
            .shopHomeByMemberId(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ShopHomeObserver(page, this))
    }

    fun queryNearbyAgents(pageNum: Int) {
        val req = QueryNearbyAgentReq().apply {
            // The area value is cast to a nullable String before it is sent.
            areaCode = areaId as String?
            this.pageNum = pageNum
            longitude = this@NearbyAgentViewModel.longitude
            latitude = this@NearbyAgentViewModel.latitude
            distance = 10.0
            businessType = 2
        }
        RaldaRelApiHolder.instance.api
            .queryNearbyAgent(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(NearbyAgentObserver(page, pageNum, this))
    }
}
