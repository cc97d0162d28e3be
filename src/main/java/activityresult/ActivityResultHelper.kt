package activityresult

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import java.util.concurrent.atomic.AtomicInteger

/**
 * Registers result launchers on an activity at any point of its life. registerForActivityResult
 * only works before the activity is started; registering with the activity's registry under a key
 * of its own works later too, for callers that need a launcher on first use.
 */
object ActivityResultHelper {

    private val nextKey = AtomicInteger()

    /**
     * The launcher stays registered until the activity is destroyed, when the registry drops it.
     */
    @JvmStatic
    fun <I, O> register(
        activity: ComponentActivity,
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>,
    ): ActivityResultLauncher<I> =
        activity.activityResultRegistry.register(
            "activity_result_helper#" + nextKey.getAndIncrement(),
            activity,
            contract,
            callback
        )
}
