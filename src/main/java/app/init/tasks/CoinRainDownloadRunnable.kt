/*
 * Makes sure a coin-rain resource pack is ready. If the unpacked files fail
 * CoinRainResourceManager's completeness check, it enqueues an asynchronous HTTP GET for url.
 * Otherwise it reads config.json at once and posts it on EventBus. url and zipName must be set
 * before run.
 */
package app.init.tasks

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.util.FileIOUtils
import app.callbacks4.TaskDispatcher
import java.io.File
import okhttp3.Request
import org.greenrobot.eventbus.EventBus

class CoinRainDownloadRunnable : Runnable {

    var url: String = ""

    var zipName: String = ""
    override fun run() {
        // Read once, so the check, the callback and the event all use one name even if zipName is
        // reassigned meanwhile.
        val zipName = zipName
        if (!CoinRainResourceManager.isCompleteDownload(zipName)) {
            val request: Request = Request.Builder().url(url).get().build()
            val call = BaseApplication.get().getHttpClient().newCall(request)
            FirebasePerfOkHttpClient.enqueue(call, TaskDispatcher(4, zipName, this))
        } else postConfigEvent(zipName)
    }

    companion object {
        /**
         * Deletes children before the directory, because File.delete fails on a non-empty one. It
         * stops at the first failure and returns false, which can leave part of the tree in place.
         */
        fun deleteRecursively(file: File): Boolean {
            if (file.isDirectory) {
                val children = file.list()
                if (children != null) {
                    for (child in children) {
                        val success = deleteRecursively(File(file, child))
                        if (!success) return false
                    }
                }
            }
            return file.delete()
        }

        fun postConfigEvent(zipName: String) {
            val configFile = File(CoinRainResourceManager.getUnZipDir(zipName), "config.json")
            val event = MessageEvent(544, zipName)
            event.setEventObj(FileIOUtils.readFile2String(configFile))
            EventBus.getDefault().post(event)
        }
    }
}
