package activityresult

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import com.galviza.jalrevo.core.callback.Argument2Callback

/**
 * Starts activities for a result and hands each result to the callback given with its launch.
 * With a registry and key the launcher is registered there under that key; otherwise it is
 * registered on the caller, so it must be created before the caller is started.
 */
class ActivityLauncher(caller: ActivityResultCaller, registry: ActivityResultRegistry?, key: String?) {

    // Only the callback of the latest launch receives the result.
    private var pendingCallback: ActivityResultCallback<ActivityResult>? = null

    private val launcher: ActivityResultLauncher<Intent> =
        if (registry != null && !key.isNullOrEmpty()) {
            registry.register(key, ActivityResultContracts.StartActivityForResult()) { dispatch(it) }
        } else {
            caller.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { dispatch(it) }
        }

    private fun dispatch(result: ActivityResult) {
        val callback = pendingCallback
        pendingCallback = null
        callback?.onActivityResult(result)
    }

    @JvmOverloads
    fun launch(intent: Intent, callback: ActivityResultCallback<ActivityResult>? = null) {
        pendingCallback = callback
        launcher.launch(intent)
    }

    /**
     * The callback receives the result code and the returned data of the result.
     */
    fun launch(intent: Intent, callback: Argument2Callback<in Int, in Intent?>) =
        launch(intent, ActivityResultCallback<ActivityResult> { callback.invoke(it.resultCode, it.data) })

    fun forResult(intent: Intent, callback: ActivityResultCallback<ActivityResult>) = launch(intent, callback)

    fun start(intent: Intent, callback: ActivityResultCallback<ActivityResult>) = launch(intent, callback)
}
