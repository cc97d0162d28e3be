/*
 * Startup task that preloads the React Native runtime only on devices that DeviceUtils rates BEST
 * or HIGH.
 */
package app.startup

import android.app.Application
import com.alibaba.android.alpha.Task
import com.galviza.jalrevo.core.fendenex.PreloadReactNativeInitTask
import com.galviza.jalrevo.util.DeviceUtils

class DevicePreloadTask(
    private val task:PreloadReactNativeInitTask,
    private val application: Application,
    name: String
):Task(name){
    override fun run() {
        task.beginSection()
        // Exceptions from the level check or the preload are printed, so endSection below is still
        // reached.
        try {
            val leval = DeviceUtils.getDeviceLevel(application.applicationContext)
            if (leval == DeviceUtils.LEVEL.BEST || leval == DeviceUtils.LEVEL.HIGH) {
                task.preload()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        task.endSection()
    }
}
