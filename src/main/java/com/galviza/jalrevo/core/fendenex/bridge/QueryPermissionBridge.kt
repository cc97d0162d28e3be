package com.galviza.jalrevo.core.fendenex.bridge

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.didi.drouter.annotation.Service
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridge.IBridgeCallback
import com.jalrevo.lib.bridge.SyncBridge

/**
 * Answers whether each asked Android permission is granted to the app (permission name -> true
 * or false); nothing is requested here.
 */
@Service(alias = ["/permission/check"], function = [IBridge::class], priority = 1)
class QueryPermissionBridge : SyncBridge<QueryPermissionBridge.Param>() {

    /** The permission names (android.permission.*) to check. */
    class Param(val permissions: List<String>?)

    override fun handle(params: Param?, responseCallback: IBridgeCallback?) {
        val ctx = context
        val names = params?.permissions
        if (ctx == null || names.isNullOrEmpty()) {
            callbackError(if (ctx == null) "context is null" else "permissions is empty")
            return
        }
        val result = LinkedHashMap<String, Boolean>()
        for (name in names) {
            result[name] = ContextCompat.checkSelfPermission(ctx, name) == PackageManager.PERMISSION_GRANTED
        }
        sendResult(result)
    }
}
