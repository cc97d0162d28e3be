package app.devicelist

import com.galviza.jalrevo.device.ui.activity.DeviceListActivity
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Companion holder for DeviceListActivity constants.
 */
class DeviceListConstants private constructor() {
    constructor(marker: DefaultConstructorMarker?) : this()

    /**
     * Same value as DeviceListActivity.REQUEST_DELETE_DEVICE, read on every access rather than
     * stored.
     */
    val REQUEST_DELETE_AUTHENTICATION: Int
        get() {
            val req: Int = DeviceListActivity.REQUEST_DELETE_DEVICE
            return req
        }
}
