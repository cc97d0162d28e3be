package com.galviza.jalrevo.core.push

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.notify.PushNotificationHelper
import app.util.AppCommonUtils
import app.util.ThreadUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.bean.message.PushMessage
import com.galviza.jalrevo.core.provider.IPushModule
import com.galviza.jalrevo.service.PushMainService
import logging.Logger2
import org.greenrobot.eventbus.EventBus

/**
 * Main-process end of the push module, served by ARouter at /push/provider_push. PushMainService
 * hands it what the push process forwards: a new FCM token (code 100), a notification message
 * (101) and a data message (102). Messages go to the screens through EventBus (they subscribe to
 * PushMessage, and to MessageEvent 273 for "a notification arrived").
 */
@Route(path = "/push/provider_push")
class PushModuleImpl : IPushModule {

    private var context: Context? = null

    override fun init(context: Context?) {
        this.context = context?.applicationContext
    }

    /** Stores the token and reports it, as the start-up token fetch does. */
    override fun refreshToken(token: String?) {
        Logger2.log(TAG, 5, "refreshToken")
        AppCommonUtils.handleFcmToken(token)
    }

    override fun dealNotification(message: PushMessage) {
        Logger2.log(TAG, 5, "dealNotification type:${message.messageType}")
        // The push process asks for the foreground notification while the main service is not yet
        // linked to it; it is posted under the foreground id 3, which clearForegroundNotification cancels.
        if (message.startForegroundNotification) {
            postForegroundNotification(PushNotificationHelper.createNotification(message))
        }
        deliver(message)
    }

    override fun dealDataMessage(message: PushMessage) {
        Logger2.log(TAG, 5, "dealDataMessage type:${message.content?.messageType}")
        // A data message shows a notification only when its content carries a notice.
        if (message.startForegroundNotification) {
            postForegroundNotification(PushNotificationHelper.createDataNotification(message))
        }
        deliver(message)
    }

    override fun stopForegroundNotification() {
        PushMainService.instance?.clearForegroundNotification()
    }

    private fun postForegroundNotification(notification: Notification?) {
        notification ?: return
        val appContext = context ?: BaseApplication.getContext()
        try {
            NotificationManagerCompat.from(appContext).notify(FOREGROUND_NOTIFICATION_ID, notification)
        } catch (e: SecurityException) {
            // Notifications not permitted (API 33+ without POST_NOTIFICATIONS).
            Logger2.e(TAG, "postForegroundNotification: ", e)
        }
    }

    /** The screens' @Subscribe handlers run on the main thread; the post itself may come from a binder thread. */
    private fun deliver(message: PushMessage) {
        ThreadUtils.runOnMain {
            EventBus.getDefault().post(message)
            EventBus.getDefault().post(MessageEvent(MessageEvent.EVENT_NOTIFICATION_ARRIVE, message))
        }
    }

    companion object {
        private const val TAG = "PushModuleImpl"

        /** id of the foreground push notification */
        private const val FOREGROUND_NOTIFICATION_ID = 3
    }
}
