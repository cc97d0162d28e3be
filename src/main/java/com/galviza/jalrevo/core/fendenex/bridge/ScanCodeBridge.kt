package com.galviza.jalrevo.core.fendenex.bridge

import android.content.Intent
import app.callback.ProviderCompanion as CallbackDispatcher2
import com.didi.drouter.annotation.Service
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridge.IBridgeCallback
import com.jalrevo.lib.bridge.SyncBridge
import com.jalrevo.lib.obtero.ObteRoFullActivity
import com.galviza.jalrevo.core.activityresult.IActivityResult

/**
 * Opens the code scanner; the scanned code comes back to the page through CallbackDispatcher2 as a
 * ScanCodeRsp, a back press as cancel.
 */
@Service(alias = ["/scan/qr"], function = [IBridge::class])
class ScanCodeBridge : SyncBridge<Void>() {

    override fun handle(
        params: Void?,
        responseCallback: IBridgeCallback?
    ) {
        // Without an activity that can launch for a result the call gets no answer.
        val ctx = activity ?: return
        val intent = Intent(ctx, ObteRoFullActivity::class.java)
        (ctx as? IActivityResult)?.startActivityLauncher?.launch(intent,
            CallbackDispatcher2(this, 29))
    }
}
