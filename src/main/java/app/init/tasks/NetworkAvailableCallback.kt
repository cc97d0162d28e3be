/*
 * Network callback that, whenever a network becomes available, asks PeriodNotificationWakeUpWorker
 * to show the periodic local notification with a delay of 5. Losing a network does nothing.
 */
package app.init.tasks

import android.net.ConnectivityManager
import android.net.Network
import com.galviza.jalrevo.task.PeriodNotificationWakeUpWorker

/**
 * description : 网络改变广播
 */
class NetworkAvailableCallback : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        PeriodNotificationWakeUpWorker.delayShowPeriodLocalNotification(5)
    }

    override fun onLost(network: Network) {
    }

}
