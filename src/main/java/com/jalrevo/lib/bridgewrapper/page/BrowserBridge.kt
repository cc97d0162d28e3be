package com.jalrevo.lib.bridgewrapper.page

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.didi.drouter.annotation.Service
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridge.IBridgeCallback
import com.jalrevo.lib.bridge.SyncBridge
import com.jalrevo.lib.bridge.param.PathParam

/**
 * Opens the path (a web address) in the device's browser.
 */
@Service(alias = ["/page/browser"], function = [IBridge::class])
open class BrowserBridge : SyncBridge<PathParam?>() {

    override fun handle(param: PathParam?, callback: IBridgeCallback?) {
        val ac = activity
        val url = param?.path
        if (ac == null || url.isNullOrEmpty()) {
            callbackError(if (ac == null) "activity is null" else "path is empty")
            return
        }
        try {
            ac.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            sendResult(null)
        } catch (e: ActivityNotFoundException) {
            fail(e)
        }
    }
}
