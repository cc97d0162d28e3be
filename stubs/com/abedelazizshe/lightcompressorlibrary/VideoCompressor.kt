// Stand-in for LightCompressor (com.abedelazizshe.lightcompressorlibrary): writes each input video
// to the storage the configuration names. It has no encoder: the output is a byte copy of the input,
// so the resizer's limit is not applied. Progress is the share of bytes copied.
package com.abedelazizshe.lightcompressorlibrary

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import android.util.Log
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import com.abedelazizshe.lightcompressorlibrary.config.StorageConfiguration
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object VideoCompressor {
    private const val TAG = "VideoCompressor"
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun start(
        context: Context,
        uris: List<Uri>,
        storageConfiguration: StorageConfiguration,
        configuration: Configuration,
        listener: CompressionListener
    ) {
        val appContext = context.applicationContext ?: context
        uris.forEachIndexed { index, uri ->
            CoroutineScope(Job() + Dispatchers.IO).launch {
                compress(appContext, index, uri, storageConfiguration, configuration, listener)
            }
        }
    }

    private fun compress(
        context: Context,
        index: Int,
        uri: Uri,
        storageConfiguration: StorageConfiguration,
        configuration: Configuration,
        listener: CompressionListener
    ) {
        mainHandler.post { listener.onStart(index) }
        val name = configuration.videoNames.getOrNull(index) ?: uri.lastPathSegment ?: "video_$index"
        val output = storageConfiguration.createFileToSave(context, withExtension(name))
        try {
            val total = sizeOf(context, uri)
            val input = context.contentResolver.openInputStream(uri)
                ?: throw IllegalStateException("cannot open $uri")
            var copied = 0L
            var lastPercent = -1
            input.use { source ->
                FileOutputStream(output).use { sink ->
                    val buffer = ByteArray(64 * 1024)
                    while (true) {
                        val read = source.read(buffer)
                        if (read < 0) break
                        sink.write(buffer, 0, read)
                        copied += read
                        if (total > 0) {
                            val percent = (copied * 100 / total).toInt().coerceAtMost(100)
                            if (percent != lastPercent) {
                                lastPercent = percent
                                mainHandler.post { listener.onProgress(index, percent.toFloat()) }
                            }
                        }
                    }
                }
            }
            if (lastPercent != 100) {
                mainHandler.post { listener.onProgress(index, 100f) }
            }
            val size = output.length()
            mainHandler.post { listener.onSuccess(index, size, output.absolutePath) }
        } catch (e: Exception) {
            Log.e(TAG, "compress $uri", e)
            output.delete()
            val message = e.message ?: e.javaClass.simpleName
            mainHandler.post { listener.onFailure(index, message) }
        }
    }

    private fun withExtension(name: String): String = if (name.contains('.')) name else "$name.mp4"

    private fun sizeOf(context: Context, uri: Uri): Long {
        if (uri.scheme == null || uri.scheme == "file") {
            return uri.path?.let { File(it).length() } ?: -1L
        }
        context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getLong(0)
            }
        }
        return -1L
    }
}
