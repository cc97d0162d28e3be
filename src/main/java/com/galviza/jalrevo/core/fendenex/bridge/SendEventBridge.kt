package com.galviza.jalrevo.core.fendenex.bridge

import com.didi.drouter.annotation.Service
import com.galviza.jalrevo.core.bean.SendEventBridgeDataBean
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridge.IBridgeCallback
import com.jalrevo.lib.bridge.SyncBridge
import logging.Logger2
import org.greenrobot.eventbus.EventBus

/**
 * "/event/send": a web page's event goes out on the EventBus as a [MessageEvent] (for example
 * 90001, the KeKe code status refresh the passenger page listens for).
 */
@Service(
    alias = ["/event/send"],
    function = [IBridge::class],
    priority = 1,
)
class SendEventBridge : SyncBridge<SendEventBridgeDataBean>() {

    override fun handle(params: SendEventBridgeDataBean?, responseCallback: IBridgeCallback?) {
        if (params == null) {
            callbackError("event is empty")
            return
        }
        Logger2.log("SendEventBridgeDataBean", 3, "send event ${params.eventType}")
        EventBus.getDefault().post(MessageEvent(params.eventType, params.eventContent))
        notifySuccess()
    }
}
