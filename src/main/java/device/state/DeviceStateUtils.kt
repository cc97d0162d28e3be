/*
 * Re-exposes the device list adapter's normal and edit states, read on every access.
 */
package device.state

import com.galviza.jalrevo.device.ui.adapter.DeviceList2Adapter

object DeviceStateUtils {
    val STATE_NORMAL: Int
        get() = DeviceList2Adapter.STATE_NORMAL

    val STATE_EDIT: Int
        get() = DeviceList2Adapter.STATE_EDIT

}
