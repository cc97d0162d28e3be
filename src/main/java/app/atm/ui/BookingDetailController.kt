/*
 * Holds the booking detail page's state and fetches it. orderData is delegated to a kind-0
 * BookingObserver, so assigning it converts the response into appointmentBean and agentBean and
 * redraws the page. loadOrderDetail queries by orderShopId on the IO scheduler and delivers the
 * result on the main thread to BookingDetailCallback.
 */
package app.atm.ui

import app.model.MapMarker2
import app.model.Order
import app.raldarel.RaldaRelApiHolder
import com.galviza.jalrevo.raldarel.bean.rsp.QueryAppointmentDetailResp
import com.galviza.jalrevo.raldarel.business.IApiRaldaRelService
import com.galviza.jalrevo.raldarel.ui.atm.BookingDetailPage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BookingDetailController(val page: BookingDetailPage) {

    private val orderDataObserver = BookingObserver(this, page)

    /**
     * BookingObserver assigns this when orderData changes. Reading it before that throws.
     */
    lateinit var appointmentBean: Order
    lateinit var agentBean: MapMarker2

    var orderData: QueryAppointmentDetailResp.DataBean?
        get() = orderDataObserver.getValue(this, ::orderData) as QueryAppointmentDetailResp.DataBean?
        set(value) = orderDataObserver.setValue(this, ::orderData, value)

    fun loadOrderDetail() {
        val service = RaldaRelApiHolder.instance.service as IApiRaldaRelService
        service.queryAppointmentDetail(page.orderShopId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BookingDetailCallback(this, page))
    }
}
