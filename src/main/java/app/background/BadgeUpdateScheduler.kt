package app.background

import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.JobIntentService

import logging.Logger2

import com.galviza.jalrevo.core.service.UpdateBadgeService

object BadgeUpdateScheduler {

    fun enqueueWork(
        context: Context
    ) {
        // Brands are compared case-insensitively; any other brand returns without queuing work.
        if ("TECNO".equals(Build.BRAND, ignoreCase = true) ||
            "Infinix".equals(Build.BRAND, ignoreCase = true) ||
            "Itel".equals(Build.BRAND, ignoreCase = true)) {
            try {
                // Job ID 1004 is kept apart from the device-info job's 1005.
                JobIntentService.enqueueWork(
                    context,
                    UpdateBadgeService::class.java,
                    1004,
                    Intent()
                )
            } catch (e: SecurityException) {
                Logger2.e("UpdateBadgeService", "enqueueWork: ", e)
            }
        }
    }
}
