/*
 * Schedules a notification task when the screen turns on, using a pool from PayThreadUtils. A
 * shared taskPoolMap links each task to its pool. Checking and inserting into it under the map's
 * own lock means a task already in the map is logged and dropped rather than queued again.
 */
package com.galviza.jalrevo.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.galviza.jalrevo.core.util.PayThreadUtils
import com.galviza.jalrevo.core.util.DelayedTask
import app.init.tasks.ShowPeriodNotificationTask as LocalNotificationTask
import java.util.concurrent.TimeUnit

class LocalNotificationReceiver: BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        if (Intent.ACTION_SCREEN_ON == intent.action) {
            // Run the notification task once, 5 seconds after the screen turns on
            val task = LocalNotificationTask()
            val service = PayThreadUtils.getPool(-4)
            val delay = 5L
            val unit = TimeUnit.SECONDS
            val taskPoolMap = PayThreadUtils.taskPoolMap
            // The check and the insert share one lock, so two concurrent broadcasts cannot both
            // register the same task.
            synchronized(taskPoolMap) {
                if (taskPoolMap[task] != null) {
                    Log.e("ThreadUtils", "Task can only be executed once.")
                    return
                }
                taskPoolMap[task] = service
            }
            // delay is fixed at 5, so the timer path runs; unit.toMillis turns 5 seconds into 5000
            // ms.
            if (delay == 0L) {
                service.execute(task)
            } else {
                PayThreadUtils.timer.schedule(DelayedTask(service, task), unit.toMillis(delay))
            }
        }
    }
}
