/*
 * Adds a calendar event for a bridge request. It needs a live activity as context, inserts the
 * event through CalendarUtils when the flag is zero, only logs for any other flag, and then
 * resolves true.
 */
package com.galviza.jalrevo.core.fendenex.bridge

import app.util.CalendarUtils

import app.log.Logger

import com.didi.drouter.annotation.Service
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridge.IBridgeCallback
import com.jalrevo.lib.bridge.SyncBridge
import com.galviza.jalrevo.core.bean.CalendarEvent

@Service(alias = ["/calendar/open"], function = [IBridge::class])
class CalendarBridge : SyncBridge<CalendarEvent.CalendarBean>() {

    @JvmField
    val TAG = "calendarBridge-tag"

    override fun handle(
        params: CalendarEvent.CalendarBean?,
        responseCallback: IBridgeCallback?
    ) {
        // Without an activity the request is rejected before any insertion is tried.
        val ctx = activity ?: run {
            reject("Activity context is null")
            return
        }
        // A null request still resolves true, while any exception thrown by the insert is rejected
        // with its message.
        try {
            params?.let {
                if (it.flag == 0) {
                    CalendarUtils.insertEvent(ctx, it)
                } else {
                    Logger.log(TAG, 3, "CalendarBridge----需要业务方自己实现insert插入功能,请参考WebJsCallback")
                }
            }
            resolve(true)
        } catch (e: Exception) {
            reject("Failed to open calendar: ${e.message}")
        }
    }
}
