package app.message

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.galviza.jalrevo.task.PeriodNotificationWakeUpWorker

/**
 * Registered at start for ACTION_SCREEN_ON: each time the screen comes on, another delayed attempt
 * to show the periodic local notification is scheduled (the same 5 s delay as when a network
 * becomes available). The helper itself checks foreground, time window and limits.
 */
class MessageBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (Intent.ACTION_SCREEN_ON == intent?.action) {
            PeriodNotificationWakeUpWorker.delayShowPeriodLocalNotification(5)
        }
    }
}
