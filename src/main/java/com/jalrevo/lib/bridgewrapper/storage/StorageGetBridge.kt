package com.jalrevo.lib.bridgewrapper.storage

import com.didi.drouter.annotation.Service
import com.google.gson.JsonParser
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridge.IBridgeCallback
import com.jalrevo.lib.bridge.SyncBridge
import com.jalrevo.lib.bridge.param.StorageParam

/**
 * Answers with the value saved under key by StorageSaveBridge, or null when there is none.
 */
@Service(alias = ["/storage/get", "/preferences/get"], function = [IBridge::class])
open class StorageGetBridge : SyncBridge<StorageParam?>() {

    override fun handle(param: StorageParam?, callback: IBridgeCallback?) {
        val ac = activity
        if (ac == null || param == null) {
            callbackError(if (ac == null) "activity is null" else "key is empty")
            return
        }
        val saved = StorageSaveBridge.preferences(ac).getString(param.key, null)
        sendResult(saved?.let { JsonParser.parseString(it) })
    }
}
