/*
 * Runs in the sub-service as the callback the main service calls. Any event marks the sub-service
 * as bound. Code 103 stops its foreground state and cancels notification id 3, and code 104
 * cancels all of the app's notifications.
 */
package app.push

import android.app.Service
import androidx.core.app.NotificationManagerCompat
import com.galviza.jalrevo.aidl.IRemoteCallback
import com.galviza.jalrevo.aidl.Msg
import com.galviza.jalrevo.service.PushSubService
import logging.Logger2

internal class SubServiceCallback(private val service: PushSubService) : IRemoteCallback.Stub() {

    override fun notifyEvent(
        msg: Msg
    ) {
        Logger2.log("aidl-service-push", 5, "push service notify event code:${msg.code} message:${msg.message}")
        // Set before the code is checked, so codes other than 103 and 104 still mark the service
        // as bound.
        service.isBound = true

        when (msg.code) {
            //clear the foreground notification
            103 -> {
                service.stopForeground(Service.STOP_FOREGROUND_REMOVE)
                NotificationManagerCompat.from(service.applicationContext)
                    .cancel(3)
            }
            // clear all notifications
            104 ->{
                NotificationManagerCompat.from(service.applicationContext.applicationContext)
                    .cancelAll()
            }
        }
    }
}
