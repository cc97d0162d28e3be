/*
 * Collects the selfie state only while the activity is at least STARTED. repeatOnLifecycle cancels
 * the collection below STARTED and starts a new SelfieStateCollector on each return.
 */
package app.liveness3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.jalrevo.lib.liveness.ui.SelfieCaptureActivity

class SelfieLifecycleCollector(private val activity: SelfieCaptureActivity) {

    suspend fun collect() {

        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {

            val collector = SelfieStateCollector(activity)
            collector.collect()
        }
    }
}
