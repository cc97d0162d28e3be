/*
 * Startup task that ensures the CallbackDispatcher instance exists. It sets up the OkHttp client
 * factory only when AdSwitchManager is enabled.
 */
package app.startup

import com.alibaba.android.alpha.Task
import com.galviza.jalrevo.core.fendenex.ReactNativeInitTask
import app.dispatch2.AdSwitchManager
import app.dispatch2.CallbackDispatcher

class ReactNativeStartTask(
    private val task: ReactNativeInitTask
):Task("task_react_native_init",false) {
    override fun run() {
        task.beginSection()
        CallbackDispatcher.ensureInstance()
        if(AdSwitchManager.isEnabled()){
            task.initOkHttpClientFactory()
        }
        task.endSection()
    }
}
