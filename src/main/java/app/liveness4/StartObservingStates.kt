/*
 * Feeds the view model's directive actions into a LivenessStateCollector, cancelling collection
 * when the activity is stopped and restarting it when the activity starts again.
 */
package app.liveness4

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.jalrevo.lib.liveness.v2.LivenessActivityV2

suspend fun startObservingStates(activity: LivenessActivityV2) = activity.run {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        livenessViewModel.directives.collect(LivenessStateCollector(activity))
    }
}
