/*
 * Works out where coin-rain packs are unpacked, under coinrain in the external cache directory,
 * and whether a pack is complete. The pack folder must exist, config.json must convert to
 * CoinRainConfig, and each file the config names must exist with non-zero length. getUnZipDir
 * builds on getParentDir, and isCompleteDownload uses checkPath for each named file.
 */
package app.init.tasks

import android.content.Context
import android.text.TextUtils
import app.util.HandlerWrapper
import com.galviza.jalrevo.bean.CoinRainConfig
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.util.FileIOUtils
import java.io.File

/**
 * description :金币雨资源检查
 */
object CoinRainResourceManager {

    /**
     * A null or empty path fails, and so does a zero-length file, so an unset required field or a
     * truncated file marks the pack incomplete.
     */
    private fun checkPath(parentDir: File, path: String?): Boolean {
        if (TextUtils.isEmpty(path)) return false
        val file = File(parentDir, path)
        if (!file.exists()) return false
        return file.length() > 0
    }

    fun getParentDir(context: Context): File {
        return File(context.externalCacheDir, "/coinrain/")
    }

    fun getUnZipDir(zipName: String): File {
        val context = BaseApplication.getContext()
        return File(getParentDir(context), zipName)
    }

    /**
     * 判断资源是否完整下载
     */
    fun isCompleteDownload(zipName: String?): Boolean {
        if (TextUtils.isEmpty(zipName)) return false
        var unZipDir = getUnZipDir(zipName!!)
        if (!unZipDir.exists()) return false
        val configFile = File(unZipDir, "config.json")
        val jsonConvert = HandlerWrapper.getInstance()
        val config = (jsonConvert.fromJson(FileIOUtils.readFile2String(configFile), CoinRainConfig::class.java) as CoinRainConfig?) ?: return false
        if (!checkPath(unZipDir, config.header)) return false
        if (!checkPath(unZipDir, config.preview)) return false
        if (!checkPath(unZipDir, config.background)) return false
        if (!checkPath(unZipDir, config.topBgUrl)) return false
        val icons = config.icons
        // icons is optional: a null or empty list passes, but each listed icon must pass
        // checkPath.
        if (icons != null) {
            for (i in icons.indices) {
                if (!checkPath(unZipDir, icons[i])) return false
            }
        }
        return true
    }

}
