package com.jalrevo.lib.bridgewrapper.photo.upload

import android.content.Context
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import androidx.activity.ComponentActivity
import androidx.annotation.Keep
import androidx.lifecycle.lifecycleScope
import com.didi.drouter.annotation.Service
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridge.IBridgeCallback
import com.jalrevo.lib.bridge.SyncBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.upload.MultiPhotoUploadCoroutine
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

@Service(alias = ["/upload/batch"], function = [IBridge::class])
open class PhotoMultipleUploadBridge : SyncBridge<PhotoMultipleUploadBridge.PhotoMultipleUploadParam?>() {

    @Keep
    data class PhotoMultipleUploadParam(
        val list: List<String>?,
        val private: Boolean?,
    ) {
        override fun toString(): String {
            return "PhotoMultipleUploadParam(list=$list, private=$private)"
        }
    }

    /**
     * Result for one path; url is a var, so it can be filled in after the entry is built.
     */
    @Keep
    data class PhotoMultipleUploadEntry(
        val path: String,
        val uploadSuccess: Boolean, // 是否上传成功
        var url: String?
    )

    /**
     * The parameter, null included, is passed through unchecked, and no callback is sent here.
     */
    final override fun handle(param: PhotoMultipleUploadParam?, callback: IBridgeCallback?) {
        (activity as? ComponentActivity)?.let { act ->
            act.lifecycleScope?.let { coroutine ->
                coroutine.launch(Dispatchers.Default) {
                    MultiPhotoUploadCoroutine(param, act, this@PhotoMultipleUploadBridge)()
                }
            }
        }
    }

    companion object {

        @JvmStatic
        fun resolveFile(lifecycleBridge: PhotoMultipleUploadBridge, context: Context, path: String): File {
            val file: File
            if (!TextUtils.isEmpty(path) && path.startsWith("content://")) {
                // Each content URI is copied to a file named tmp_<millis>.jpg in the app's cache
                // directory.
                val targetFile = File(context.cacheDir, "tmp_${System.currentTimeMillis()}.jpg")
                // Removes an existing file of the same name before the copy.
                if (targetFile.exists()) {
                    targetFile.delete()
                }

                val filePath = targetFile.absolutePath
                val uri = Uri.parse(path)

                try {
                    // Opens the URI read-only; a failure to open is caught below.
                    val descriptor = context.contentResolver.openFileDescriptor(uri, "r")
                    lifecycleBridge.copyStream(
                        ParcelFileDescriptor.AutoCloseInputStream(descriptor),
                        FileOutputStream(filePath)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    // On failure the partial copy is deleted, so the returned File names a file
                    // that does not exist.
                    targetFile.delete()
                }
                file = File(filePath)
            } else {
                val filePath = if (path.startsWith("file://")) {
                    path.removePrefix("file://")
                } else {
                    path
                }
                file = File(filePath)
            }
            return file
        }

        // 关闭流
        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            try {
                closeable?.close()
            } catch (e: Exception) {
            }
        }
    }

    @JvmField
    val bufferSize = 1024
    fun copyStream(ist: ParcelFileDescriptor.AutoCloseInputStream, fos: FileOutputStream) {
        var bis: InputStream? = null
        var bop: BufferedOutputStream? = null
        try {
            bis = BufferedInputStream(ist)
            bop = BufferedOutputStream(fos)
            val bs = ByteArray(bufferSize)
            var len: Int
            // Reads until read returns -1 at end of stream, writing only len bytes because the
            // last chunk may be shorter than the buffer.
            while (bis.read(bs).also { len = it } != -1) {
                fos.write(bs, 0, len)
            }
            fos.flush()
        } catch (e: Exception) {
            e.printStackTrace()
            // Rethrown so that resolveFile's catch deletes the partial file.
            throw e
        } finally {
            // Closing the buffered input also closes the AutoCloseInputStream, which releases its
            // file descriptor.
            closeQuietly(bis)
            closeQuietly(bop)
        }
    }

}
