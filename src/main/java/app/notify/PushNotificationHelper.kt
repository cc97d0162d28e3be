package app.notify

import android.app.Notification
import android.text.TextUtils
import com.galviza.jalrevo.core.base.BaseApplication
import java.util.concurrent.atomic.AtomicReference
import com.galviza.jalrevo.core.bean.message.PushMessage

/**
 * Builds the notifications the push service posts for notification (101) and data (102) messages.
 */
class PushNotificationHelper private constructor() {

    companion object {
        /** The one helper of the process. */
        @JvmField
        val instance: AtomicReference<PushNotificationHelper> = AtomicReference(PushNotificationHelper())

        /** A notification message is posted as it came; null when there is nothing to build. */
        @JvmStatic
        fun createNotification(pushMessage: PushMessage?): Notification? =
            NotificationHelper.createNotification(BaseApplication.getContext(), pushMessage)

        /** A data message is posted only when its content carries a notice to show. */
        @JvmStatic
        fun createDataNotification(pushMessage: PushMessage?): Notification? {
            if (!shouldStartForeground(pushMessage)) {
                return null
            }
            return NotificationHelper.createNotification(BaseApplication.getContext(), pushMessage)
        }

        /**
         * A foreground start must post a notification at once, so only a data message with a notice to
         * show may start the service in the foreground.
         */
        @JvmStatic
        fun shouldStartForeground(pushMessage: PushMessage?): Boolean =
            !TextUtils.isEmpty(pushMessage?.content?.noticeMsg)
    }
}
