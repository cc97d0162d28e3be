/*
 * Runs in the main service and handles messages from the sub-service by code. Code 100 refreshes
 * the token with the raw message text. Codes 101 and 102 parse the text as a PushMessage and pass
 * it to the push module as a notification or a data message. It also adds and removes remote
 * callbacks in service.callbacks.
 */
package app.push

import com.galviza.jalrevo.aidl.IEventInterface
import com.galviza.jalrevo.aidl.IRemoteCallback
import com.galviza.jalrevo.aidl.Msg
import com.galviza.jalrevo.core.bean.message.PushMessage
import com.galviza.jalrevo.service.PushMainService
import logging.Logger2
import app.util.HandlerWrapper

internal class MainServiceStub(private val service: PushMainService) : IEventInterface.Stub() {

    override fun notify(msg: Msg?) {
        Logger2.log("aidl-service-main", 2, "main service notify code:${msg?.code} message:${msg?.message}")
        msg ?: return
        // Codes other than 100, 101 and 102 are ignored.
        when (msg.code) {
            100 -> {
                service.pushModule.refreshToken(msg.message)
            }
            101 -> {
                // A null result from fromJson2 skips the message.
                val bean = HandlerWrapper.fromJson2(msg.message, PushMessage::class.java)
                bean?.also {
                    // Asks for a foreground notification only while the main service is not bound;
                    // for example, isBound false gives true.
                    bean.startForegroundNotification = !service.isBound
                    service.pushModule.dealNotification(bean)
                }
            }
            102 ->{
                val bean = HandlerWrapper.fromJson2(msg.message, PushMessage::class.java)
                bean?.also {
                    bean.startForegroundNotification = !service.isBound
                    service.pushModule.dealDataMessage(bean)
                }
            }
        }
    }

    override fun registerCallback(callback: IRemoteCallback) {
        Logger2.log("aidl-service-main", 5, "main service registerCallback:$callback${callback.asBinder()}")
        service.callbacks.register(callback)
    }

    override fun unregisterCallback(callback: IRemoteCallback) {
        Logger2.log("aidl-service-main", 5, "main service unregisterCallback $callback${callback.asBinder()}")
        service.callbacks.unregister(callback)
    }

}
