/*
 * Runs as a WorkManager coroutine worker that starts a push-message sync only when all its gates
 * pass: the local hour is 7 through 23, a push token exists, at least one hour has passed since
 * the sync time stored in the "push_record" preferences, and a user is logged in. The sync is
 * launched in GlobalScope on the IO dispatcher, so doWork returns without waiting for it. This
 * worker only reads the stored sync time and never writes it.
 */
package com.galviza.jalrevo.core.task

import android.content.Context
import android.text.TextUtils
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.util.SPUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.log.Logger
import app.update.LocationManager2
import java.util.Calendar

class PeriodWakeUpWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        Logger.log(TAG, 3, "doWork: ")
        val ca = Calendar.getInstance()
        ca.timeInMillis = System.currentTimeMillis()
        // HOUR_OF_DAY runs 0–23 in the device time zone. For example, 06:30 gives 6 and takes the
        // skip branch, while 23:59 gives 23 and passes.
        val curHour = ca.get(Calendar.HOUR_OF_DAY)
        // only sync between 7:00 and 23:59
        if (curHour in 7..23) {
            val pushToken = LocationManager2.getInstance().getPushToken()
            // The stored time defaults to 0 when no sync time has been saved, so the one-hour
            // check passes on a first run. For example, a stored value of 1,000,000 ms allows a
            // sync from 4,600,000 ms onward.
            val lastSyncTime: Long = SPUtils.getInstance("push_record").getLong("_key_sync_push_message", 0)
            // at most once an hour, and only for a logged-in user
            if (!TextUtils.isEmpty(pushToken) &&
                System.currentTimeMillis() >= lastSyncTime + 60 * 60 * 1000 &&
                BaseApplication.hasLogin()
            ) {
                GlobalScope.launch(Dispatchers.IO) {
                    SyncPushMessageTask.syncPushMessage(pushToken)
                }
            }else{
                Logger.log("SyncPushMessageTask", 3, "fetchMessage: not right time")
            }
        }else{
            Logger.log("SyncPushMessageTask", 3, "fetchMessage: daytime only")
        }
        // Success is returned on every path, including the skipped ones, so this worker never asks
        // WorkManager for a retry.
        return Result.success()
    }

    companion object {
        private const val TAG = "PeriodWakeUpWorker"
    }
}
