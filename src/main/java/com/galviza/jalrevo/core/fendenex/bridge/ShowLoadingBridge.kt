package com.galviza.jalrevo.core.fendenex.bridge

import app.callbacks.ActivityStateRunnable

import com.didi.drouter.annotation.Service
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridge.IBridgeCallback
import com.jalrevo.lib.bridge.SyncBridge

/**
 * Shows the loading dialog of the current page for the React Native side; HideLoadingBridge hides it.
 */
@Service(alias = ["/loadingDialog/show"], function = [IBridge::class])
class ShowLoadingBridge : SyncBridge<Void>() {

    override fun handle(
        params: Void?,
        responseCallback: IBridgeCallback?
    ) {
        val ctx = activity
        ctx?.runOnUiThread(ActivityStateRunnable(ctx, 1))
    }
}
