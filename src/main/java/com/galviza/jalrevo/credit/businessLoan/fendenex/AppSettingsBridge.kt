package com.galviza.jalrevo.credit.businessLoan.fendenex

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.didi.drouter.annotation.Service
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridge.IBridgeCallback
import com.jalrevo.lib.bridge.SyncBridge

/**
 * A page's request to open this app's system settings page (/open/appSettings), where the user can
 * change its permissions.
 */
@Service(alias = ["/open/appSettings"], function = [IBridge::class], priority = 1)
class AppSettingsBridge : SyncBridge<Void?>() {

    override fun handle(params: Void?, responseCallback: IBridgeCallback?) {
        val ac = activity
        if (ac == null) {
            callbackError("activity is null")
            return
        }
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", ac.packageName, null))
        ac.startActivity(intent)
        sendResult(null)
    }
}
