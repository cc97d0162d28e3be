package com.galviza.jalrevo.util

import android.os.Environment
import android.os.StatFs

/**
 * 外部存储（主共享存储）容量，单位字节；不可用时为 0。
 */
object SDCardUtils {

    @JvmStatic
    fun getSDTotalSize(): Long = stat()?.totalBytes ?: 0L

    @JvmStatic
    fun getSDFreeSize(): Long = stat()?.availableBytes ?: 0L

    private fun stat(): StatFs? {
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) return null
        return try {
            StatFs(Environment.getExternalStorageDirectory().path)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
