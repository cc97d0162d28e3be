package unnamed

import android.util.Log
import com.galviza.jalrevo.core.manager.FileUploadManager
import logging.Logger2
import java.io.File

/**
 * Last stage of the file bridge: the upload of the cached copy at [filePath]. A finished upload
 * resolves the bridge with the local path and the uploaded file's url; a failed one rejects it.
 */
class AdSourceProvider(
    val bridge: CommonFileUploadBridge,
    val filePath: String,
) : FileUploadManager.UploadListener {

    override fun onStartSync(url: String?, file: File?) {
        Logger2.log("CommonFileUploadBridge", Log.DEBUG, "uploadFile onStartSync >>> url=$url")
    }

    override fun onProgressChanged(current: Long, total: Long) {
        Logger2.log("CommonFileUploadBridge", Log.DEBUG, "uploadFile onProgressChanged >>> $current/$total")
    }

    override fun onComplete(url: String?, file: File?) {
        Logger2.log("CommonFileUploadBridge", Log.DEBUG, "uploadFile onComplete >>> url=$url")
        bridge.resolve(CommonFileUploadBridge.FileUploadEntity(filePath, url))
    }

    override fun onError(e: Exception?) {
        Logger2.e("CommonFileUploadBridge", "uploadFile onError >>> ${e?.message}")
        bridge.reject("uploadFile error, ${e?.message}")
    }
}
