package sysprop

import java.lang.reflect.Method

/**
 * Reflective handle on android.os.SystemProperties.get(key, default).
 */
object SystemProps {
    @JvmField
    val getMethod: Method = Class.forName("android.os.SystemProperties")
        .getMethod("get", String::class.java, String::class.java)
}
