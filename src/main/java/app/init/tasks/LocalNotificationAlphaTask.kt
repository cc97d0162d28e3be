/*
 * Startup task that registers a MessageBroadcastReceiver for screen-on broadcasts. It then has the
 * LocalNotificationTask fetch its local notification config and register network change handling
 * on the application, all between beginSection and endSection.
 */
package app.init.tasks

import android.app.Application
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.alibaba.android.alpha.Task
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.task.LocalNotificationTask
import app.push.NotificationHelper
import app.message.MessageBroadcastReceiver

class LocalNotificationAlphaTask(
    private val task: LocalNotificationTask,
    private val application: Application, name: String
) :
    Task(name) {

    override fun run() {
        task.beginSection()


        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_SCREEN_ON)
        // Below Android 13 the receiver is registered directly; from 13 on it goes through
        // NotificationHelper.registerMessageReceiver. Each run registers a new receiver instance.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            BaseApplication.get().registerReceiver(MessageBroadcastReceiver(), intentFilter)
        }else{
            NotificationHelper.registerMessageReceiver(BaseApplication.get(), MessageBroadcastReceiver(), intentFilter)
        }

        task.getLocalNotificationConfig()

        task.registerNetworkChangeEvent(application)

        task.endSection()
    }

}
