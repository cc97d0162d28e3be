/*
 * Property delegate that refreshes the reservation dialog whenever a model field is reassigned,
 * with the type code choosing which refresh runs. afterChange fires on every assignment, even of
 * an equal value, but not for the initial value.
 */
package app.reservation

import app.clicks.PickerState
import com.galviza.jalrevo.raldarel.ui.atm.dialog.ReservationTimeDialog
import kotlin.properties.ObservableProperty as ObservableFieldBase
import kotlin.reflect.KProperty

class ReservationObservedProperty<T>(
    initialValue: T,
    val dialog: ReservationTimeDialog,
    val type: Int
) : ObservableFieldBase<T>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        // Codes match ReservationTimeModel: 0 and 1 call bindTimeSelector, 2 passes second-stage
        // slots to setTimeQuantum, and 3 and any other code call bindConfirmButton.
        when (type) {
            0 -> {
                // serverTime
                val newTime = newValue as Long
                val oldTime = oldValue as Long
                dialog.mU.bindTimeSelector()
            }
            1 -> {
                // timeQuantumData
                val newList = newValue as ArrayList<PickerState>
                val oldList = oldValue as ArrayList<PickerState>
                dialog.mU.bindTimeSelector()
            }
            2 -> {
                // timeQuantumData2: hand the new slots to the time selector
                val newList = newValue as ArrayList<PickerState>
                val oldList = oldValue as ArrayList<PickerState>
                // Here the business-count reply, once SlotSyncObservedProperty has turned it into
                // slots, reaches the time selector; timeQuantumData2 is read back through the
                // dialog rather than taken from newValue.
                dialog.mU.dialog.p2p_time_selector.setTimeQuantum(dialog.mU.dialog.mD.timeQuantumData2)
            }
            3 -> {
                // startTimestamp
                val newTime = newValue as Long
                val oldTime = oldValue as Long
                dialog.mU.bindConfirmButton()
            }
            else -> {
                // endTimestamp
                val newTime = newValue as Long
                val oldTime = oldValue as Long
                dialog.mU.bindConfirmButton()
            }
        }
    }
}
