/*
 * Handles the appointment-time query for the booking notes page, and the loading dialog is hidden
 * on every outcome. A successful response opens a ReservationTimeDialog with the server time and
 * the time ranges, and any other response shows its error text in a long toast. When a time is
 * chosen in the dialog, it is passed to BookingTimeSelectedAction together with the page.
 */
package app.atm.ui

import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.raldarel.bean.rsp.QueryAppointmentTimeResp
import com.galviza.jalrevo.raldarel.ui.atm.BookingNotesPage
import com.galviza.jalrevo.raldarel.ui.atm.dialog.ReservationTimeDialog
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.Disposable

class TimeRangeCallback(private val page: BookingNotesPage) : BaseObserver<Any?>() {

    override fun onFailure(msg: String?) {
        page.showLoadingDialog(false)
        ToastUtils.showLong(msg)
    }

    override fun onSuccess(data: Any?) {
        val response = data as QueryAppointmentTimeResp
        page.showLoadingDialog(false)
        var rspData: QueryAppointmentTimeResp? =
            if (response.isSuccess) response else null
        if (rspData != null) {
            // If the data block is missing, the server time falls back to the device clock and the
            // range list falls back to an empty list, so the dialog still opens.
            val currentTime = rspData.data?.currentTime ?: System.currentTimeMillis()
            val timeRangeList = rspData.data?.timeRangeList?.let { it } ?: emptyList()
            val list = ArrayList(timeRangeList)
            val ownerActivity = page
            val dialog = ReservationTimeDialog(ownerActivity).apply {
                agentShopId = ownerActivity.notesState().agentData.shopId
                show()
                setData(currentTime, list)
                setListener(BookingTimeSelectedAction(this, ownerActivity))
            }
        }
        var successfulRsp: QueryAppointmentTimeResp? =
            if (response.isSuccess) response else null
        if (successfulRsp == null) {
            ToastUtils.showLong(response.respMsg)
        }
    }

    override fun onSubscribe(disposable: Disposable) {
        page.addSubscription(disposable)
    }
}
