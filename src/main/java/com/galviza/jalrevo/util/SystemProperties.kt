package com.galviza.jalrevo.util

import android.annotation.SuppressLint

/**
 * 读取 android.os.SystemProperties（隐藏 API，经反射）。读不到时返回默认值。
 */
object SystemProperties {

    @SuppressLint("PrivateApi")
    @JvmStatic
    fun get(key: String, def: String): String = try {
        val clazz = Class.forName("android.os.SystemProperties")
        val value = clazz.getMethod("get", String::class.java, String::class.java).invoke(null, key, def) as String?
        value ?: def
    } catch (e: Exception) {
        def
    }
}
