package com.galviza.jalrevo.core.fendenex.bridge

import com.didi.drouter.annotation.Service
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridge.IBridgeCallback
import com.jalrevo.lib.bridge.SyncBridge

/**
 * A page's exception report (/record/uploadexception): what the page sends is recorded with the
 * crash reporter as a non-fatal exception.
 */
@Service(alias = ["/record/uploadexception"], function = [IBridge::class], priority = 1)
class RNExceptionHandlerBridge : SyncBridge<Map<String, Any?>>() {

    override fun handle(params: Map<String, Any?>?, responseCallback: IBridgeCallback?) {
        if (params.isNullOrEmpty()) {
            callbackError("exception is empty")
            return
        }
        FirebaseCrashlytics.getInstance().recordException(RuntimeException("RN exception: $params"))
        sendResult(null)
    }
}
