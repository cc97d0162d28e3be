/*
 * Handles the reply to the business-count query sent when a date is picked. A successful reply is
 * copied into the model's busyStatusData, which recomputes the picker slots, and each subscription
 * is handed to the dialog.
 */
package app.reservation

import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.raldarel.bean.rsp.QueryAppointmentTimeBusinessCountResp
import com.galviza.jalrevo.raldarel.ui.atm.dialog.ReservationTimeDialog
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.Disposable

class BusinessCountObserver(
    private val dialog: ReservationTimeDialog,
    private val model: ReservationTimeModel
) : BaseObserver<QueryAppointmentTimeBusinessCountResp>() {
    override fun onFailure(msg: String) {
        ToastUtils.showLong(msg)
    }

    override fun onSuccess(resp: QueryAppointmentTimeBusinessCountResp) {
        // A failed reply leaves busyStatusData untouched. A successful reply with null data still
        // assigns an empty list, which clears the slots.
        val busyStatusList = if (resp.isSuccess) resp else null
        busyStatusList?.also { list ->
            model.busyStatusData = ArrayList(list.data ?: emptyList())
        }
        if (!resp.isSuccess) {
            ToastUtils.showLong(resp.respMsg)
        }
    }

    override fun onSubscribe(d: Disposable) {
        dialog.addSubscription(d)
    }
}
