package update

import app.update.UpdateStore
import com.blankj.utilcode.util.EncryptUtils
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.update.AppUpdate
import com.galviza.jalrevo.core.service.UpdateUtils
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads the installation package of the stored update (UpdateStore) when it is newer than the
 * installed version and has a package link. The package goes to the cache folder
 * update/<versionCode>.apk; with an MD5 given, a package whose MD5 differs is deleted. The listener,
 * if any, hears the bytes read so far and the total (-1 when the server gives no length).
 */
class UpdateDownloadTask(
    private val listener: UpdateUtils.DownloadProgressListener?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!UpdateStore.hasNewUpdate()) return
        val version = UpdateStore.getUpdateVersion()
        val link = version.apkLink
        if (link.isNullOrEmpty()) return
        withContext(Dispatchers.IO) {
            download(link, version)
        }
    }

    private fun download(link: String, version: AppUpdate.VersionBean) {
        val dir = File(BaseApplication.getContext().cacheDir, "update")
        val target = File(dir, "${version.versionCode}.apk")
        val part = File(dir, "${version.versionCode}.apk.part")
        try {
            if (!dir.exists()) dir.mkdirs()
            val client = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build()
            client.newCall(Request.Builder().url(link).build()).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) {
                    Logger2.e(TAG, "download failed: http ${response.code}")
                    return
                }
                val total = body.contentLength()
                var downloaded = 0L
                body.byteStream().use { input ->
                    part.outputStream().use { output ->
                        val buffer = ByteArray(BUFFER_SIZE)
                        while (true) {
                            val len = input.read(buffer)
                            if (len == -1) break
                            output.write(buffer, 0, len)
                            downloaded += len
                            listener?.onProgressUpdate(downloaded, total)
                        }
                    }
                }
            }
            val md5 = version.apkMd5
            if (!md5.isNullOrEmpty() && !md5.equals(EncryptUtils.encryptMD5File2String(part), ignoreCase = true)) {
                Logger2.e(TAG, "download failed: md5 differs")
                part.delete()
                return
            }
            target.delete()
            if (!part.renameTo(target)) {
                Logger2.e(TAG, "download failed: cannot move the package to $target")
                part.delete()
            }
        } catch (e: Exception) {
            Logger2.e(TAG, "download failed: ", e)
            part.delete()
        }
    }

    private companion object {
        const val TAG = "UpdateUtils"
        const val BUFFER_SIZE = 20 * 1024
    }
}
