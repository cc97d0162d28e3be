package com.galviza.jalrevo.core.fendenex.bridge

import com.didi.drouter.annotation.Service
import com.google.gson.Gson
import com.jalrevo.lib.bridge.AsyncBridge
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridge.IBridgeCallback
import com.jalrevo.lib.bridge.entry.BridgeResult

/**
 * This class handles Lottie animation file requests.
 * It extends the AsyncBridge class to provide asynchronous data handling functionality.
 *
 * The handle() method answers with a cancel result for invalid parameters.
 */
@Service(
    alias = ["/lottie/getFile"],
    function = [IBridge::class],
    priority = 1,
)
class LottieFileBridge : AsyncBridge<Any>() {

    override fun handle(
        params: Any?,
        responseCallback: IBridgeCallback?
    ) {
        // Every call answers with a cancel result whatever the params. It goes through
        // asyncCallback as a JSON string, and nothing is sent when that is null.
        asyncCallback?.resolved(
            Gson().toJson(BridgeResult.cancelResult("Invalid parameters"))
        )
    }
}
