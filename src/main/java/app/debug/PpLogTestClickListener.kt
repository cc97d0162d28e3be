/*
 * Click handler for the log test screen, where the action code picks one of three tasks. Code 0
 * lists the stored log files with name, size and folder. Code 1 uploads the log folder through the
 * configured uploader and reports the outcome to a result handler. Any other code toggles whether
 * logs are written to files. All three read the shared Logger2 config, and the toggle changes it
 * for every later logging call.
 */
package app.debug

import android.annotation.SuppressLint
import android.view.View
import app.auth.ui.ActionDispatcher as ResultFileUrlListener
import app.log.LogFileFilter
import logging.Logger2
import com.galviza.jalrevo.ui.activity.test.PPLogTestActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class PpLogTestClickListener(val activity: PPLogTestActivity, val action: Int) : View.OnClickListener {
    @SuppressLint("SetTextI18n")
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // Display log
                val logCfg = Logger2.config
                val logFolder: File = File(logCfg.logDirectory())
                val logArrList = if (!logFolder.exists()) {
                    arrayListOf<File>()
                } else {
                    // Only files accepted by LogFileFilter(0) are listed. A missing folder gives
                    // an empty list and therefore empty text.
                    val filterCallback = LogFileFilter(0)
                    logFolder.listFiles(filterCallback).toCollection(ArrayList())
                }
                var allFileSize = ""
                for (file in logArrList) {
                    // Sizes use integer division and round down: 1,536 bytes shows as 1KB, and
                    // 5,000,000 bytes shows as 4MB.
                    val fileSize = if (file.length() < 1024) {
                        file.length().toString() + "B"
                    } else if (file.length() < 1024 * 1024) {
                        (file.length() / 1024).toString() + "KB"
                    } else if (file.length() < 1024 * 1024 * 1024) {
                        (file.length() / 1024 / 1024).toString() + "MB"
                    } else {
                        (file.length() / 1024 / 1024 / 1024).toString() + "GB"
                    }
                    allFileSize += "\nfile name: " + file.name + "\nfile size: " + fileSize + "\nfile path: " +
                            file.parentFile?.absolutePath + "\n"
                }
                activity.tvFiles.text = allFileSize
            }
            1 -> {
                activity.btnUpload.text = "Uploading..."
                activity.showLoadingDialog("Uploading...", true)
                // This handler receives the result on every path. The two failure paths call it at
                // once on the click thread with false and null.
                val uploadResultHandler = ResultFileUrlListener(activity, 18)
                val logCfg = Logger2.config
                val uploader = logCfg.uploader
                if (uploader != null) {
                    Logger2.changeConfig()
                    val dirObj = File(logCfg.logDirectory())
                    if (dirObj.exists() && dirObj.isDirectory) {
                        val uploadedFiles = ArrayList<String>()
                        // The upload runs on an IO thread in a new scope not tied to the activity,
                        // and an empty list is handed to the uploader.
                        CoroutineScope(Dispatchers.IO).launch {
                            uploader.uploadLogList(dirObj, uploadedFiles, uploadResultHandler)
                        }
                    } else {
                        println("Directory does not exist or is not a directory")
                        uploadResultHandler.onUploadComplete(false, null)
                    }
                } else {
                    uploadResultHandler.onUploadComplete(false, null)
                }
            }
            else -> {
                // Enable Or Disable log storage
                val logCfg = Logger2.config
                // The label names what the next click will do, not the current state.
                if (logCfg.isStoreLogFile) {
                    // will be close
                    logCfg.isStoreLogFile = false
                    activity.tvSwitch.text = "Click to enable log file storage"

                } else {
                    logCfg.isStoreLogFile = true
                    activity.tvSwitch.text = "Click to close log file storage"
                }
            }
        }
    }
}
