package com.jalrevo.lib.webview.offline.utils

import com.jalrevo.lib.webview.offline.OfflineWebManager
import com.jalrevo.lib.webview.offline.log.OfflineWebLog
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest
import java.util.zip.ZipInputStream

/**
 * Files of the offline packages: res/<bisName>/cur holds the unpacked package in use.
 */
object OfflinePackageUtil {
    private const val TAG = "OfflinePackageUtil"
    private const val ROOT_DIR = "offline_web"
    private const val RES_DIR = "res"
    const val CUR_DIR = "cur"
    private const val NEXT_DIR = "next"
    private const val ZIP_DIR = "zip"

    /**
     * Root of the unpacked packages; null before the manager is initialised.
     */
    @JvmStatic
    fun getResDir(): String? {
        val context = OfflineWebManager.getInstance().context ?: return null
        return File(File(context.filesDir, ROOT_DIR), RES_DIR).path
    }

    @JvmStatic
    fun getZipDir(bisName: String): String? {
        val context = OfflineWebManager.getInstance().context ?: return null
        return File(File(File(context.filesDir, ROOT_DIR), ZIP_DIR), bisName).path
    }

    @JvmStatic
    fun getCurDir(bisName: String): File? = getResDir()?.let { File(File(it, bisName), CUR_DIR) }

    /**
     * Unpacks zip into res/<bisName>/next and then swaps it in as cur; entries that would leave
     * the directory are refused. False (and the old cur kept) on any failure.
     */
    @JvmStatic
    fun install(zip: File, bisName: String): Boolean {
        val resDir = getResDir() ?: return false
        val bisDir = File(resDir, bisName)
        val next = File(bisDir, NEXT_DIR)
        val cur = File(bisDir, CUR_DIR)
        next.deleteRecursively()
        if (!next.mkdirs()) {
            return false
        }
        try {
            val nextPath = next.canonicalPath + File.separator
            ZipInputStream(FileInputStream(zip)).use { zis ->
                var entry = zis.nextEntry
                while (entry != null) {
                    val target = File(next, entry.name)
                    if (!target.canonicalPath.startsWith(nextPath)) {
                        throw SecurityException("zip entry outside target: ${entry.name}")
                    }
                    if (entry.isDirectory) {
                        target.mkdirs()
                    } else {
                        target.parentFile?.mkdirs()
                        target.outputStream().use { out -> zis.copyTo(out) }
                    }
                    zis.closeEntry()
                    entry = zis.nextEntry
                }
            }
        } catch (e: Exception) {
            OfflineWebLog.e(TAG, e)
            next.deleteRecursively()
            return false
        }
        cur.deleteRecursively()
        return next.renameTo(cur)
    }

    /**
     * Lower-case hex md5 of the file; null when it cannot be read.
     */
    @JvmStatic
    fun md5(file: File): String? = try {
        val digest = MessageDigest.getInstance("MD5")
        FileInputStream(file).use { input ->
            val buffer = ByteArray(8 * 1024)
            while (true) {
                val len = input.read(buffer)
                if (len < 0) break
                digest.update(buffer, 0, len)
            }
        }
        digest.digest().joinToString("") { "%02x".format(it) }
    } catch (e: Exception) {
        OfflineWebLog.e(TAG, e)
        null
    }
}
