/*
 * Startup task that registers the shared SystemDialogReceiver instance for
 * ACTION_CLOSE_SYSTEM_DIALOGS broadcasts, but only when the featureTaskVague setting is true,
 * which defaults to false. The registration call is chosen by Android version, below 13 directly
 * and from 13 through NotificationHelper.
 */
package app.init.tasks

import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.alibaba.android.alpha.Task
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.task.VagueConfigTask
import app.holder.SystemDialogReceiver
import app.push.NotificationHelper
import app.remoteconfig.SettingsStore
import logging.Logger2

class VagueConfigAlphaTask(private val vagueConfigTask: VagueConfigTask, name: String):Task(name) {

    override fun run() {
        vagueConfigTask.beginSection()
        // Any exception from reading the flag or registering is logged and dropped, so endSection
        // is still reached and startup goes on.
        try {
            if (SettingsStore.instance().getBoolean("featureTaskVague", false)) {
                // 注册动态广播
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    BaseApplication.get().registerReceiver(
                        SystemDialogReceiver.instance,
                        IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
                    )
                }else{
                    NotificationHelper.registerPushReceiver(BaseApplication.get(), SystemDialogReceiver.instance,
                    IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
                    )
                }
            }
        } catch (e: Exception) {
            Logger2.e("VagueConfigTask", "run: ", e)
        }
        vagueConfigTask.endSection()
    }
}
