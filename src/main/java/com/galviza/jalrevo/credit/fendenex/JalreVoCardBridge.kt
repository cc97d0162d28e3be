/*
 * Goes back to the web container by finishing activities down to a PPWebActivity found in the
 * ActivityUtils activity list.
 */
package com.galviza.jalrevo.credit.fendenex

import logging.Logger2
import com.didi.drouter.annotation.Service
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridge.IBridgeCallback
import com.jalrevo.lib.bridge.SyncBridge
import com.jalrevo.lib.webview.container.PPWebActivity
import com.galviza.jalrevo.util.ActivityUtils

@Service(
    function = [IBridge::class],
    priority = 1,
    alias = ["/jalreVoCard/backToHome"]
)
internal class JalreVoCardBridge : SyncBridge<Void>() {

    override fun onHandle(params: Void?, callback: IBridgeCallback?) {
        Logger2.log("JalreVoCardBridge", 3, "onHandle >>>")
        val activityList = ActivityUtils.getActivityList()
        // findLast picks the last matching entry in the list's order. If no PPWebActivity is
        // present, nothing is finished and no result is sent.
        val target = activityList.findLast {
            it is PPWebActivity
        }
        Logger2.log("JalreVoCardBridge", 3, "onHandle >>> activityList = $activityList, target = $target")
        target?.let {
            ActivityUtils.finishToActivity(it, false)
        }
    }
}
