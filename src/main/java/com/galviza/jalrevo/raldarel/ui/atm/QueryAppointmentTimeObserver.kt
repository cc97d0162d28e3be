package com.galviza.jalrevo.raldarel.ui.atm

import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.raldarel.bean.rsp.QueryAppointmentTimeResp
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.Disposable

/**
 * Result of the appointment-time query of [AppointmentTimePage]: the server time and the day's
 * time ranges go into the page's booking state, whose setters redraw the time selector.
 */
class QueryAppointmentTimeObserver(
    private val page: AppointmentTimePage,
    private val state: AppointmentTimePage.BookingState
) : BaseObserver<QueryAppointmentTimeResp>() {

    override fun onSuccess(resp: QueryAppointmentTimeResp) {
        val data = resp.data
        if (resp.isSuccess && data != null) {
            state.serverTime = data.currentTime
            state.timeRangeData = ArrayList(data.timeRangeList.orEmpty())
        } else {
            ToastUtils.showLong(resp.respMsg)
        }
    }

    override fun onSubscribe(disposable: Disposable) {
        page.addSubscription(disposable)
    }

    override fun onFailure(msg: String?) {
        ToastUtils.showLong(msg)
    }
}
