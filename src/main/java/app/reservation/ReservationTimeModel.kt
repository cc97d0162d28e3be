/*
 * Holds the reservation dialog's state as observed properties, so assigning a field starts
 * follow-up work. Server data fields are turned into picker slots by SlotSyncObservedProperty,
 * while slot, time and stamp fields refresh the dialog through ReservationObservedProperty.
 */
package app.reservation

import app.clicks.PickerState
import com.galviza.jalrevo.raldarel.bean.rsp.QueryAppointmentTimeBusinessCountResp
import com.galviza.jalrevo.raldarel.bean.rsp.QueryAppointmentTimeResp
import com.galviza.jalrevo.raldarel.ui.atm.dialog.ReservationTimeDialog

class ReservationTimeModel(val dialog: ReservationTimeDialog) {
    var serverTime by ReservationObservedProperty(System.currentTimeMillis(), dialog, 0)
    var timeQuantumData by ReservationObservedProperty(ArrayList<PickerState>(), dialog, 1)
    var timeQuantumData2 by ReservationObservedProperty(ArrayList<PickerState>(), dialog, 2)
    /**
     * The trailing integer picks the branch in the delegate's afterChange. Reusing one would run
     * another field's handling and casts on this field's value.
     */
    var timeRangeData by SlotSyncObservedProperty(ArrayList<QueryAppointmentTimeResp.TimeRangeListBean>(), this, 0)
    var busyStatusData by SlotSyncObservedProperty(ArrayList<QueryAppointmentTimeBusinessCountResp.DataBean>(), this, 1)
    var selectDateStamp by SlotSyncObservedProperty(0L, this, 2)
    var startTimestamp by ReservationObservedProperty(0L, dialog, 3)
    var endTimestamp by ReservationObservedProperty(0L, dialog, 4)
}
