package com.jalrevo.lib.liveness.video

import app.util.CommonUtils
import com.jalrevo.lib.liveness.ui.widget.AlgorithmScheduleProgressBar

/**
 * The video check's call form of [AlgorithmScheduleProgressBar.animateProgress]: animates to
 * [progress] (0 to 1) over [animationDuration] ms. With [completeVibrator] (the screen passes it
 * at the ends, 0 and 1) the move is linear, as the other video screen animates the ends, and the
 * phone vibrates once when the bar goes from not full to full.
 */
fun AlgorithmScheduleProgressBar.setProgress(progress: Float, animationDuration: Int, completeVibrator: Boolean) {
    val wasFull = getProgress() >= max
    animateProgress(progress, completeVibrator, animationDuration)
    if (completeVibrator && progress >= 1f && !wasFull) {
        CommonUtils.vibrateOnce(context)
    }
}
