package com.galviza.jalrevo.core.fendenex.bridge

import app.util.StatisticsUtil as Analytics

import app.log.Logger

import com.didi.drouter.annotation.Service
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridge.IBridgeCallback
import com.jalrevo.lib.bridge.SyncBridge
import com.galviza.jalrevo.core.bean.LogEventData

import org.json.JSONException
import org.json.JSONObject

/**
 * This class is a [SyncBridge] implementation for logging events.
 * The event data is received as a parameter and sent for logging.
 * The [handle] method is overridden to handle the log event operation.
 */
@Service(
    alias = ["/logEvent/upload"],
    function = [IBridge::class, IBridge::class],
    priority = 1,
)
class LogEventBridge : SyncBridge<LogEventData>() {

    override fun handle(
        params: LogEventData?,
        responseCallback: IBridgeCallback?
    ) {
        Logger.log("LogEventBridge", 3, "key: ${params?.eventId}")
        // A null eventId sends nothing.
        params?.eventId?.let {
            Analytics.getInstance().sendEvent(
                it,
                try {
                    val jsonObject = JSONObject(params.eventDataValue)
                    val keys = jsonObject.keys()

                    val map = HashMap<String, Any>()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        val value = jsonObject.get(key) as Any
                        map[key] = value
                    }
                    map
                } catch (e: JSONException) {
                    e.printStackTrace()
                    null
                })
        }

    }

}
