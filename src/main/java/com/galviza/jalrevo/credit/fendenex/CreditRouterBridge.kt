/*
 * Handles the bridge call by posting event code 560 to the default EventBus through EventPoster.
 * It takes no parameters and makes no notify call back to the caller.
 */
package com.galviza.jalrevo.credit.fendenex

import logging.Logger2
import app.event.EventPoster
import com.didi.drouter.annotation.Service
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridge.IBridgeCallback
import com.jalrevo.lib.bridge.SyncBridge
import org.greenrobot.eventbus.EventBus

/**
 * Description：credit 路由
 */
@Service(
    function = [IBridge::class],
    priority = 1,
    alias = ["/credit/route"]
)
class CreditRouterBridge : SyncBridge<Void>() {

    override fun onHandle(params: Void?, callback: IBridgeCallback?) {
        Logger2.log("CreditRouterBridge", 3, "invoke CreditRouterBridge")
        EventPoster.post(
            560,
            EventBus.getDefault()
        )
    }
}
