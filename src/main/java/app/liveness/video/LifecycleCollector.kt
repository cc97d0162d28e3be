/*
 * Collects the view model's UI state through a ProgressCollector each time the activity reaches
 * started, cancels that collection when the activity drops below started, and starts it again on
 * the next start.
 */
package app.liveness.video

import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.jalrevo.lib.liveness.ui.widget.AlgorithmScheduleProgressBar
import com.jalrevo.lib.liveness.video.VideoActivity

class LifecycleCollector(
    private val activity: VideoActivity,
    private val statusView: TextView,
    private val progressBar: AlgorithmScheduleProgressBar
) {
    suspend fun collectLifecycle() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ProgressCollector(activity, statusView, progressBar).collectProgress()
        }
    }
}
