/*
 * Receives the outcome of copying a picked file into the cache. On success it checks that the
 * copied file exists and starts an upload through FileUploadManager; on failure it rejects the
 * bridge with the message.
 */
package unnamed

import android.util.Log
import com.galviza.jalrevo.core.manager.FileUploadManager
import com.blankj.utilcode.util.FileUtils
import logging.Logger2
import java.io.File

class FileCopyUploadListener(
    val bridge: CommonFileUploadBridge,
    val uploadParam: CommonFileUploadBridge.FileUploadParam?,
) : CommonFileUploadBridge.FileCopyListener {

    override fun onSuccess(filePath: String) {
        Logger2.log("CommonFileUploadBridge", Log.DEBUG, "copyFileToCacheDir onSuccess >>> start upload")
        if (!FileUtils.isFile(filePath)) {
            bridge.reject("copyFileToCacheDir error, file is noe exist")
        } else {
            // A missing upload parameter, or a null flag, means the normal timeout.
            val useExtendedUploadTimeout = uploadParam?.useExtendedUploadTimeout == true
            Logger2.log(
                "CommonFileUploadBridge",
                3,
                "uploadFile >>>filePath=$filePath, useExtendedUploadTimeout=$useExtendedUploadTimeout",
            )

            val listener = AdSourceProvider(
                bridge,
                filePath
            )

            FileUploadManager.getInstance().uploadFile(
                File(filePath),
                true,
                listener,
                useExtendedUploadTimeout
            )
        }
    }

    override fun onFailure(msg: String?) {
        Logger2.e("CommonFileUploadBridge", "onFailure >>> $msg")
        // A null message still produces a rejection, as "uploadFile error, null".
        bridge.reject(
            "uploadFile error, $msg"
        )
    }

}
