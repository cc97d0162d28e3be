/*
 * Runs progressCollector each time the activity reaches STARTED and cancels it when the activity
 * falls below STARTED, so updates happen only while visible.
 */
package app.liveness4

import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.jalrevo.lib.liveness.ui.widget.AlgorithmScheduleProgressBar
import com.jalrevo.lib.liveness.v2.LivenessActivityV2

internal suspend fun LivenessActivityV2.progressRepeatCollector(
    title: TextView,
    progressBar: AlgorithmScheduleProgressBar,
): Unit = repeatOnLifecycle(Lifecycle.State.STARTED) {
    progressCollector(title, progressBar)
}
