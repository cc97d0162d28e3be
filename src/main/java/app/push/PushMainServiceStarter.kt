/*
 * Starts PushMainService unless its static instance is already set, passing whether a notification
 * triggered the launch.
 */
package app.push

import android.content.Context
import android.content.Intent
import com.galviza.jalrevo.service.PushMainService

/**
 * [PushMainServiceStarter] is used to start [PushMainService]
 */
object PushMainServiceStarter {

    /**
     * The synchronized getter only serialises reads of PushMainService.instance on this object's
     * lock.
     */
    @get:Synchronized
    val instance: PushMainService?
        get() = PushMainService.instance

    /**
     * Any exception from startService is swallowed, so a failed start goes unreported to the
     * caller.
     */
    fun start(context: Context, launchByNotification: Boolean = false) {
        try {
            if (instance == null) {
                val intent = Intent(context, PushMainService::class.java)
                intent.putExtra("KEY_LAUNCH_BY_NOTIFICATION", launchByNotification)
                context.startService(intent)
            }
        } catch (ignored: Exception) {
        }
    }
}
