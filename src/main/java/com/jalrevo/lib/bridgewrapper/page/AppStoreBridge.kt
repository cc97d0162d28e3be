package com.jalrevo.lib.bridgewrapper.page

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.didi.drouter.annotation.Service
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridge.IBridgeCallback
import com.jalrevo.lib.bridge.SyncBridge

/**
 * Opens this app's page in the store app, or in the browser when no store app is installed.
 */
@Service(alias = ["/page/store"], function = [IBridge::class])
open class AppStoreBridge : SyncBridge<Void?>() {

    override fun handle(param: Void?, callback: IBridgeCallback?) {
        val ac = activity ?: run {
            callbackError("activity is null")
            return
        }
        val packageName = ac.packageName
        try {
            ac.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            try {
                ac.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                )
            } catch (e2: ActivityNotFoundException) {
                fail(e2)
                return
            }
        }
        sendResult(null)
    }
}
