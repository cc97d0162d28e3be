/*
 * Runs ProgressCollector each time the activity reaches STARTED, cancels that collection when it
 * drops below STARTED, and restarts it on the next return.
 */
package app.liveness3

import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.jalrevo.lib.liveness.ui.LivenessActivity
import com.jalrevo.lib.liveness.ui.widget.AlgorithmScheduleProgressBar

suspend fun LifecycleProgressCollector(activity: LivenessActivity, progressText: TextView, progressBar: AlgorithmScheduleProgressBar) =
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        ProgressCollector(activity, progressText, progressBar)
    }
