/*
 * Collects the face capture state into the progress text and bar only while the activity is at
 * least STARTED. repeatOnLifecycle cancels the collection below STARTED and starts a fresh
 * FaceProgressCollector on each return.
 */
package app.liveness3

import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.jalrevo.lib.liveness.ui.FaceCaptureActivity
import com.jalrevo.lib.liveness.ui.widget.AlgorithmScheduleProgressBar

class FaceProgressLifecycleCollector(
    private val activity: FaceCaptureActivity,
    private val progressText: TextView,
    private val progressBar: AlgorithmScheduleProgressBar
) {

    suspend fun collect() {

        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {

            val collector = FaceProgressCollector(
                activity,
                progressText,
                progressBar
            )
            collector.collect()
        }
    }
}
