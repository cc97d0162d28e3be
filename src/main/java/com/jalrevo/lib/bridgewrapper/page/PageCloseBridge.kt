package com.jalrevo.lib.bridgewrapper.page

import com.didi.drouter.annotation.Service
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridge.IBridgeCallback
import com.jalrevo.lib.bridge.SyncBridge

/**
 * Closes the page that called it.
 */
@Service(alias = ["/page/close"], function = [IBridge::class])
open class PageCloseBridge : SyncBridge<Void?>() {

    override fun handle(param: Void?, callback: IBridgeCallback?) {
        val ac = activity ?: run {
            callbackError("activity is null")
            return
        }
        sendResult(null)
        ac.runOnUiThread { ac.finish() }
    }
}
