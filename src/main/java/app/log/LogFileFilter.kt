package app.log

import java.io.File
import java.io.FileFilter

/**
 * The stored log files of a log directory (kind 0, the only one built): plain files ending ".log".
 */
class LogFileFilter(@JvmField val kind: Int) : FileFilter {
    override fun accept(file: File): Boolean = file.isFile && file.name.endsWith(".log")
}
