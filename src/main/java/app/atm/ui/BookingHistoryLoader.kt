/*
 * Keeps the paging state of the booking history screen and loads one page of history at a time
 * from the remote API. Each result is delivered on the main thread to a BookingHistoryObserver,
 * which gets the page number and this loader. The history list is stored in a BookingObserver
 * delegate.
 */
package app.atm.ui

import app.model.Order
import app.raldarel.RaldaRelApiHolder
import com.galviza.jalrevo.raldarel.bean.req.QueryAppointmentHistoryReq
import com.galviza.jalrevo.raldarel.ui.atm.BookingHistoryPage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.properties.ReadWriteProperty

class BookingHistoryLoader(private val page: BookingHistoryPage) {

    @JvmField var loading: Boolean = false
    @JvmField var currentPage: Int = 1

    private val historyDelegate = BookingObserver(arrayListOf<Order>(), page, this)
    private var historyData: Any? by historyDelegate

    /** The raw history list held by the observed value; assigning it redraws the page. */
    @Suppress("UNCHECKED_CAST")
    var history: ArrayList<Any?>
        get() = historyData as ArrayList<Any?>
        set(value) {
            historyData = value
        }

    /**
     * The request runs on an IO thread and its result is observed on the main thread.
     */
    fun queryHistory(pageNum: Int) {
        val req = QueryAppointmentHistoryReq()
        req.pageNum = pageNum
        RaldaRelApiHolder.instance.api
            .queryAppointmentHistory(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BookingHistoryObserver(page, pageNum, this))
    }
}
