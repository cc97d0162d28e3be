package com.galviza.jalrevo.task

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.init.tasks.LocalNotificationHelper

/**
 * Shows the period local notification when WorkManager wakes the app; the companion is the entry
 * for the in-process callers.
 */
class PeriodNotificationWakeUpWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        showPeriodLocalNotification(false)
        return Result.success()
    }

    companion object {
        fun delayShowPeriodLocalNotification(delayTime: Int) {
            LocalNotificationHelper.delayShowPeriodLocalNotification(delayTime)
        }

        fun showPeriodLocalNotification(forceShow: Boolean) {
            LocalNotificationHelper.showPeriodLocalNotification(forceShow)
        }
    }
}
