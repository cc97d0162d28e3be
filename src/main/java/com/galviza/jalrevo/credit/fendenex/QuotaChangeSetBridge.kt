/*
 * Saves quota change data from the bridge params in SPUtils under a per-user key. It sends no
 * result back.
 */
package com.galviza.jalrevo.credit.fendenex

import logging.Logger2
import app.event.EventPoster
import com.didi.drouter.annotation.Service
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridge.IBridgeCallback
import com.jalrevo.lib.bridge.SyncBridge
import com.galviza.jalrevo.util.SPUtils

/**
 * Description：额度变化设置
 */
@Service(
    function = [IBridge::class],
    priority = 1,
    alias = ["/loan/setquotachangedata"]
)
class QuotaChangeSetBridge : SyncBridge<QuotaChangeSetBridgeParams>() {

    override fun onHandle(
        params: QuotaChangeSetBridgeParams?,
        callback: IBridgeCallback?,
    ) {
        Logger2.log("QuotaChangeSetBridge", 3, "onHandle params: $params}")
        // A null params object or a null field is stored as an empty string, so the key is always
        // written.
        val quota_change_data = params?.quota_change_data ?: ""
        val key = "quota_change_data" + EventPoster.keySuffix()
        SPUtils.get().put(key, quota_change_data)
    }
}
