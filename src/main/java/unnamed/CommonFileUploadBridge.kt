/*
 * Handles the "/file/upload" bridge call by opening the system document picker for PDF files and
 * handing the picker's result to CallbackRouter. The picker is launched through the host
 * activity's startActivityLauncher, so the call only proceeds when an activity is present and
 * implements IActivityResult; otherwise onHandle returns without touching the callback. The
 * companion supplies a fresh cache path and a routine that copies an opened descriptor's bytes
 * into a file and reports the outcome to a listener.
 */
package unnamed

import logging.Logger2
import android.content.Context
import android.content.Intent
import android.os.ParcelFileDescriptor
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.annotation.Keep
import com.didi.drouter.annotation.Service
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridge.IBridgeCallback
import com.jalrevo.lib.bridge.SyncBridge
import com.galviza.jalrevo.core.activityresult.IActivityResult
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

@Service(
    alias = ["/file/upload"],
    function = [IBridge::class],
    priority = 1
)
class CommonFileUploadBridge : SyncBridge<CommonFileUploadBridge.FileUploadParam>() {

    /**
     * onHandle never reads this; it is passed unchanged to CallbackRouter.
     */
    @Keep
    data class FileUploadParam(
        val useExtendedUploadTimeout: Boolean? = null
    )

    @Keep
    data class FileUploadEntity(val filePath: String?, val fileUrl: String?)

    override fun onHandle(param: FileUploadParam, callback: IBridgeCallback?) {
        Logger2.log("CommonFileUploadBridge", 3, "onHandle >>>")

        /**
         * CATEGORY_OPENABLE limits the picker to documents that can be opened as a stream.
         */
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "application/pdf"
        }
        val activity = this.activity ?: return
        if (activity !is IActivityResult) {
            return
        }
        activity.startActivityLauncher
            .launch(intent, object : ActivityResultCallback<ActivityResult> {
                override fun onActivityResult(result: ActivityResult) {
                    // CallbackRouter mode 0 settles the bridge once: a cancel, a reject, or the
                    // picked document copied for upload.
                    CallbackRouter(this@CommonFileUploadBridge, 0, activity, param)
                        .invoke(result.resultCode, result.data)
                }
            })
    }

    /**
     * Reports a copy's outcome: the written path, or an error message that may be null.
     */
    interface FileCopyListener {
        fun onSuccess(filePath: String)
        fun onFailure(error: String?)
    }

    companion object {

        fun createTempPdfPath(context: Context): String {
            Logger2.log("CommonFileUploadBridge", 3, "generateTempPath >>>")

            // The millisecond timestamp keeps names distinct between calls, so a time of 1234
            // gives tz_prove_1234.pdf; deleting an existing file hands back a path with nothing at
            // it.
            val file = File(context.cacheDir, "tz_prove_${System.currentTimeMillis()}.pdf")
            if (file.exists()) {
                file.delete()
            }
            return file.absolutePath
        }

        /**
         * Copies in 1024-byte chunks until read returns -1, flushes, then echoes filePath to
         * onSuccess. Because onSuccess runs inside the try, an exception from the listener also
         * reaches onFailure.
         */
        fun writeStreamToFile(
            inputStream: ParcelFileDescriptor.AutoCloseInputStream,
            fileOutputStream: FileOutputStream,
            filePath: String,
            listener: FileCopyUploadListener
        ) {
            Logger2.log("CommonFileUploadBridge", 3, "writeFileFromInputStream >>>")

            var inStream: InputStream? = null
            var outStream: OutputStream? = null
            try {
                inStream = BufferedInputStream(inputStream)
                outStream = BufferedOutputStream(fileOutputStream)
                val buf = ByteArray(1024)
                while (true) {
                    val len = inStream.read(buf)
                    if (len == -1) break
                    // Bytes go straight to the file stream; the buffered wrapper is only used for closing.
                    fileOutputStream.write(buf, 0, len)
                }
                fileOutputStream.flush()
                listener.onSuccess(filePath)
            } catch (e: Exception) {
                e.printStackTrace()
                listener.onFailure(e.message)
            } finally {
                try {
                    outStream?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    inStream?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
