/*
 * Startup task that downloads the splash image for the slot ID from main_ad_splash_slot_id,
 * between the DownloadSplashTask's beginSection and endSection.
 */
package app.init.tasks

import com.alibaba.android.alpha.Task
import com.galviza.adsdk.AdManager
import com.galviza.jalrevo.task.DownloadSplashTask
import com.galviza.jalrevo.util.MainAdUtils
import app.resources12.StringResources

class DownloadSplashAlphaTask(
    private val splashTask: DownloadSplashTask, name: String
) : Task(name) {
    override fun run() {
        splashTask.beginSection()
        AdManager.downloadSplashImg(MainAdUtils.getAdSlotId(StringResources.main_ad_splash_slot_id))
        splashTask.endSection()
    }
}
