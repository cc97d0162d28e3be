package com.galviza.jalrevo.util

import android.app.ActivityManager
import android.content.Context
import java.io.File
import com.blankj.utilcode.util.DeviceUtils as DeviceInfo

/**
 * 设备信息与性能分级。
 */
object DeviceUtils {

    /**
     * 性能等级，由内存与 CPU 核数评定。BigCan、Normal、Rubbish 是 BEST、MIDDLE、BAD 的别名。
     */
    enum class LEVEL {
        BEST, HIGH, MIDDLE, LOW, BAD, UN_KNOW;

        companion object {
            @JvmField
            val BigCan = BEST

            @JvmField
            val Normal = MIDDLE

            @JvmField
            val Rubbish = BAD
        }
    }

    private const val GB = 1024L * 1024L * 1024L

    @Volatile
    private var level: LEVEL? = null

    @JvmStatic
    fun getDeviceLevel(context: Context?): LEVEL {
        level?.let { return it }
        if (context == null) return LEVEL.UN_KNOW
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            ?: return LEVEL.UN_KNOW
        val info = ActivityManager.MemoryInfo()
        manager.getMemoryInfo(info)
        val memory = info.totalMem
        val cores = Runtime.getRuntime().availableProcessors()
        val result = when {
            memory <= 0L -> LEVEL.UN_KNOW
            manager.isLowRamDevice || memory < 2 * GB -> LEVEL.BAD
            memory < 3 * GB || cores < 4 -> LEVEL.LOW
            memory < 4 * GB -> LEVEL.MIDDLE
            memory < 6 * GB || cores < 8 -> LEVEL.HIGH
            else -> LEVEL.BEST
        }
        level = result
        return result
    }

    @JvmStatic
    fun getAndroidID(): String = DeviceInfo.getAndroidID() ?: ""

    @JvmStatic
    fun getManufacturer(): String = DeviceInfo.getManufacturer() ?: ""

    @JvmStatic
    fun getModel(): String = DeviceInfo.getModel() ?: ""

    @JvmStatic
    fun getSDKVersionName(): String = DeviceInfo.getSDKVersionName() ?: ""

    @JvmStatic
    fun getMacAddress(): String = try {
        DeviceInfo.getMacAddress() ?: ""
    } catch (e: SecurityException) {
        ""
    }

    @JvmStatic
    fun isDeviceRooted(): Boolean = DeviceInfo.isDeviceRooted()

    /** 系统属性 [key] 的值，没有时为空串。 */
    @JvmStatic
    fun getStringProp(key: String): String = SystemProperties.get(key, "")

    /** /proc/cpuinfo 中的 Serial，读不到时为空串。 */
    @JvmStatic
    fun getCpuSerial(): String = try {
        File("/proc/cpuinfo").readLines()
            .firstOrNull { it.startsWith("Serial") }
            ?.substringAfter(":")?.trim().orEmpty()
    } catch (e: Exception) {
        ""
    }
}
