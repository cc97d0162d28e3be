package com.galviza.jalrevo.core.fendenex.bridge

import app.camera.DispatchRunnable
import com.didi.drouter.annotation.Service
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridge.IBridgeCallback
import com.jalrevo.lib.bridge.SyncBridge

/**
 * Shows the page's rich-text message in a dialog on the UI thread.
 */
@Service(alias = ["/richTextAlertView/show"], function = [IBridge::class])
class ShowRichTextDialogBridge : SyncBridge<ShowRichTextDialogBridge.DialogParam>() {

    class DialogParam {
        /** The rich text (HTML) of the dialog. */
        @JvmField
        var addition: String? = null
    }

    override fun handle(
        params: DialogParam?,
        responseCallback: IBridgeCallback?
    ) {
        // Without an activity nothing is shown.
        val ctx = activity ?: return
        ctx.runOnUiThread(DispatchRunnable(13, ctx, params))
    }
}
