package activityresult

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import java.util.concurrent.atomic.AtomicInteger

/**
 * Registers result launchers on an activity at any point of its life. registerForActivityResult
 * (and the registry's lifecycle-bound register) only work before the activity is started; a
 * launcher registered under a key of its own works later too, for callers that need one on first
 * use.
 */
object ActivityResultHelper {

    private val nextKey = AtomicInteger()

    /**
     * The launcher is unregistered when the activity is destroyed.
     */
    @JvmStatic
    fun <I, O> register(
        activity: ComponentActivity,
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>,
    ): ActivityResultLauncher<I> {
        val launcher = activity.activityResultRegistry.register(
            "activity_result_helper#" + nextKey.getAndIncrement(),
            contract,
            callback
        )
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                launcher.unregister()
            }
        })
        return launcher
    }
}
