/*
 * Sends the picked date or date range back through a bridge as its result, and the type value
 * decides the payload shape.
 */
package app.bridge.picker

import com.jalrevo.lib.bridge.BaseBridge
import com.jalrevo.lib.bridge.SyncBridge
import com.jalrevo.lib.bridgewrapper.picker.DatePickerBridge
import com.jalrevo.lib.bridgewrapper.picker.DateRangePickerBridge

class PickerSelectionCallback(
    val bridge: SyncBridge<*>,
    val type: Int
) : Function2<Long, Long?, Unit> {

    override fun invoke(selectStartTime: Long, selectEndTime: Long?) {
        // Type 0 needs a DatePickerBridge and sends only the start. Any other type needs a
        // DateRangePickerBridge, and a null end is sent as the string "null".
        when (type) {
            // single
            0 -> BaseBridge.sendResult(
                bridge as DatePickerBridge,
                selectStartTime.toString()
            )

            // range
            else -> BaseBridge.sendResult(
                bridge as DateRangePickerBridge,
                DateRangePickerBridge.DateRangeBean(
                    selectStartTime.toString(),
                    selectEndTime.toString()
                )
            )
        }
    }
}
