/*
 * Shows a countdown as a number and as a seek bar that fills as time runs out. startCountdown sets
 * the bar's maximum to the duration and runs a coroutine countdown through countDownCoroutines on
 * lifecycleScope. Each tick writes the remaining seconds to the text view and moves the bar, and
 * finishing fills the bar completely. The running Job is kept in countDownTimer, so a new start
 * cancels the old one first. Detaching from the window cancels the Job and sets detached.
 */
package com.galviza.jalrevo.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.jalrevo.lib.apm.launchcounter.util.countDownCoroutines
import com.galviza.jalrevo.custom_view.model.BaseConstraintLayout
import com.galviza.jalrevo.util.ActivityUtils
import kotlinx.coroutines.Job
import app.resources9.LayoutIds
import app.resources9.ViewIds
import com.galviza.jalrevo.core.R

/**
 * Custom browse countdown view
 *
 * Features:
 * - Controllable countdown timing
 * - SeekBar and text dual display
 */
class BrowseCountdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
    }

    val tv_browse_second: TextView by lazy { findViewById(R.id.tvBrowseSecond) }
    val progress_bar_second: AppCompatSeekBar by lazy { findViewById(R.id.progressBarSecond) }
    private var countDownTimer: Job? = null
    var countdownId: String? = null
    @set:JvmName("setDetachedProperty") var detached = false

    init {
        View.inflate(context, LayoutIds.core_layout_browse_countdown, this)
        // Disabled so the bar only shows progress and ignores the user's drags.
        progress_bar_second.isEnabled = false
    }

    /**
     * Returns the view's own context when it is a FragmentActivity; otherwise returns the top
     * activity from ActivityUtils, but only if that is a FragmentActivity, else null; a context
     * that merely wraps an activity is not unwrapped.
     */
    fun getActivityFromView(): FragmentActivity? {
        val context = this.context
        return when (context) {
            is FragmentActivity -> context
            else -> {
                val activity = ActivityUtils.getTopActivity()
                if (activity is FragmentActivity) {
                    return activity
                }
                null
            }
        }
    }

    /**
     * Start countdown timer
     */
    fun startCountdown(durationInSeconds: Int?, countdownId: String?) {
        // Null, zero or negative durations return here without changing countdownId or touching a
        // running countdown.
        if ((durationInSeconds ?: 0) <= 0) return

        this.countdownId = countdownId
        val totalTime = durationInSeconds ?: 15
        // Progress is computed as max minus seconds left, so the bar counts up, for example with
        // 10 seconds total a tick with 7 left sets progress 3.
        progress_bar_second.max = totalTime

        // Cancelling first keeps two countdowns from writing to the same views.
        countDownTimer?.cancel(null)
        countDownTimer = countDownCoroutines(
            lifecycleScope,
            totalTime.toLong(),
            onTick = { remainingSeconds ->
                val secondsLeft = remainingSeconds.toInt()
                tv_browse_second.text = secondsLeft.toString()
                progress_bar_second.progress = progress_bar_second.max - secondsLeft
            },
            onFinish = {
                progress_bar_second.progress = totalTime
            }
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Set before cancelling and never reset in this class, so it stays true after the first
        // detach.
        detached = true
        countDownTimer?.cancel(null)
    }
}
