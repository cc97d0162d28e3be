package com.galviza.jalrevo.core.fendenex.bridge

import app.callbacks.ActivityStateRunnable

import com.didi.drouter.annotation.Service
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridge.IBridgeCallback
import com.jalrevo.lib.bridge.SyncBridge

/**
 * This class is responsible for hiding the loading dialog in the React Native bridge.
 * It extends the SyncBridge class and implements the handle method to hide the
 * loading dialog on the UI thread.
 */
@Service(alias = ["/loadingDialog/hide"], function = [IBridge::class])
class HideLoadingBridge : SyncBridge<Void>() {

    override fun handle(
        params: Void?,
        responseCallback: IBridgeCallback?
    ) {
        // Without an activity nothing happens. The runnable runs on the UI thread, and the
        // callback is never answered.
        val ctx = activity
        ctx?.runOnUiThread(ActivityStateRunnable(ctx, 0))
    }
}
