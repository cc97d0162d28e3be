/*
 * Returns to the caller the quota change string stored in SPUtils for the current user.
 */
package com.galviza.jalrevo.credit.fendenex

import logging.Logger2
import com.didi.drouter.annotation.Service
import com.jalrevo.lib.bridge.BaseBridge
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridge.IBridgeCallback
import com.jalrevo.lib.bridge.SyncBridge
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.util.SPUtils

/**
 * Description：额度变化查询
 */
@Service(
    function = [IBridge::class],
    priority = 1,
    alias = ["/loan/quotachangedata"]
)
class QuotaChangeBridge : SyncBridge<Void>() {
    override fun onHandle(params: Void?, callback: IBridgeCallback?) {
        Logger2.log("QuotaChangeBridge", 3, "onHandle >>>")
        val key =
            "quota_change_data" + BaseApplication.get().user.phoneNumber
        BaseBridge.notifyResult(this, SPUtils.get().getString(key))
    }
}
