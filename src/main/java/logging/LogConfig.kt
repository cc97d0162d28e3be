package logging

import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Whether the MTN SDK logs its requests and responses ([logEnabled]; MTN.init turns it off for the
 * production environment), and where Logger2 stores its lines when [isStoreLogFile] is on: files named "<logName>_<start>.log" in
 * [path], a new file from each [rollFile] on; [uploader] sends the stored files.
 */
class LogConfig {
    @JvmField var logName: String = "util"
    @JvmField var path: String? = null
    @JvmField var uploader: com.jalrevo.lib.pp.log.upload.LogUploader? = null
    @JvmField var isStoreLogFile: Boolean = false

    private var fileStart: Long = System.currentTimeMillis()

    /** The log directory ("" when none is set). */
    fun logDirectory(): String = path ?: ""

    /** Later lines go to a new file, so the files written so far are complete. */
    @Synchronized
    fun rollFile() {
        fileStart = System.currentTimeMillis()
    }

    /** Appends one line to the current file while storing is on and a directory is set. */
    @Synchronized
    fun append(priority: Int, tag: String, msg: String) {
        val dir = path
        if (!isStoreLogFile || dir.isNullOrEmpty()) {
            return
        }
        try {
            val folder = File(dir)
            if (!folder.exists()) {
                folder.mkdirs()
            }
            val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date())
            FileWriter(File(folder, "${logName}_$fileStart.log"), true).use {
                it.write("$time $priority/$tag: $msg\n")
            }
        } catch (e: Exception) {
            android.util.Log.w(Logger2.DEFAULT_TAG, "log file write failed", e)
        }
    }

    companion object {
        @JvmField
        @Volatile
        var logEnabled: Boolean = false
    }
}
