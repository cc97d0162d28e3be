package com.galviza.jalrevo.core.service

import android.content.Intent
import androidx.core.app.SafeJobIntentService
import app.background.UnreadCountSync
import kotlinx.coroutines.runBlocking

/**
 * Reads the unread message count and puts it on the launcher badge; queued by BadgeUpdateScheduler.
 */
class UpdateBadgeService : SafeJobIntentService() {

    override fun onHandleWork(intent: Intent) {
        // The job runs on the service's own worker thread, so blocking here is what it is for.
        runBlocking {
            UnreadCountSync(this@UpdateBadgeService).run()
        }
    }
}
