package com.galviza.jalrevo.core.fendenex.bridge

import app.common.prefs.AppUtils2 as PrefUtils

import app.event.EventPoster

import app.log.Logger

import com.didi.drouter.annotation.Service
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridge.IBridgeCallback
import com.jalrevo.lib.bridge.SyncBridge
import com.galviza.jalrevo.core.bean.InterestConfig

import org.greenrobot.eventbus.EventBus

/**
 * Stores the interest-disable value for invest and posts an event about the change.
 * It extends the [SyncBridge] class to provide synchronous bridge functionality.
 */
@Service(
    alias = ["/setRequestInterestDisable/set"],
    function = [IBridge::class, IBridge::class],
    priority = 1,
)
class InvestStorageSetBridge : SyncBridge<InterestConfig>() {

    override fun handle(
        params: InterestConfig?,
        responseCallback: IBridgeCallback?
    ) {
        Logger.log("InvestStorageSetBridge", 3, "key: ${params?.param}")
        // Null params store nothing and post no event. The event is posted only after the
        // preference write, and the callback is not answered.
        params?.let {
            PrefUtils.putIntPref(it.param, "invest_interest_disable")
            EventPoster.post(548, EventBus.getDefault())
        }
    }

}
