package com.galviza.jalrevo.raldarel.ui.atm

import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.raldarel.bean.rsp.QueryAppointmentTimeBusinessCountResp
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.Disposable

/**
 * Busy flags of the selected day's time slots for [AppointmentTimePage]; the booking state turns
 * them into the selector's slot states.
 */
class QueryBusinessCountObserver(
    private val page: AppointmentTimePage,
    private val state: AppointmentTimePage.BookingState
) : BaseObserver<QueryAppointmentTimeBusinessCountResp?>() {

    override fun onSuccess(resp: QueryAppointmentTimeBusinessCountResp?) {
        if (resp != null && resp.isSuccess) {
            state.busyStatusData = ArrayList(resp.data.orEmpty())
        } else {
            ToastUtils.showLong(resp?.respMsg)
        }
    }

    override fun onSubscribe(disposable: Disposable) {
        page.addSubscription(disposable)
    }

    override fun onFailure(msg: String?) {
        ToastUtils.showLong(msg)
    }
}
