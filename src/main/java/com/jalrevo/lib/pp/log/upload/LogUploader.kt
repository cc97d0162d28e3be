package com.jalrevo.lib.pp.log.upload

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import kotlin.coroutines.cancellation.CancellationException

/**
 * Uploads stored log files: for each file a pre-signed URL is asked for "<relativePath>/<name>"
 * ([urlProvider]; "" means none) and the file is PUT to it with [client].
 */
class LogUploader(
    private val client: OkHttpClient,
    private val relativePath: String,
    private val urlProvider: suspend (String) -> String
) {

    /**
     * Uploads every ".log" file of [dir]; the names uploaded are added to [uploaded]. [callback]
     * gets success only when every file went up, with the uploaded paths.
     */
    suspend fun uploadLogList(dir: File, uploaded: ArrayList<String>, callback: UploadCallback) {
        val files = dir.listFiles { f -> f.isFile && f.name.endsWith(".log") }?.toList() ?: emptyList()
        var allOk = files.isNotEmpty()
        for (file in files) {
            val filePath = "$relativePath/${file.name}"
            val ok = try {
                val url = urlProvider(filePath)
                if (url.isEmpty()) {
                    false
                } else {
                    val request = Request.Builder()
                        .url(url)
                        .put(file.asRequestBody("application/octet-stream".toMediaType()))
                        .build()
                    client.newCall(request).execute().use { it.isSuccessful }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                false
            }
            if (ok) {
                uploaded.add(filePath)
            } else {
                allOk = false
            }
        }
        callback.onUploadComplete(allOk, uploaded)
    }
}
