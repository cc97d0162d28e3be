/*
 * A vertical list that steps through notices one at a time. position holds the current index;
 * autoScroll advances it every two seconds, animating forward and jumping back to the start after
 * the last notice. That loop is meant to run in a coroutine kept in scrollJob, which is cancelled
 * and cleared when the view leaves the window. benefits holds the card that hosts this list, set
 * by ModelPremiumBenefits.
 */
package com.galviza.jalrevo.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext
import app.premium.ScrollNoticeAdapter

class ModelPremiumScrollNotice @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    val notices: ArrayList<Any> = arrayListOf()
    /**
     * Index of the notice currently in view; autoScroll increments it and wraps it to 0.
     */
    var position = 0
    var scrollJob: Job? = null
    var benefits: ModelPremiumBenefits? = null

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapter = ScrollNoticeAdapter(this)
        isNestedScrollingEnabled = false
    }

    override fun onDetachedFromWindow() {
        // Cancelling ends autoScroll at its next delay, because delay is cancellable.
        scrollJob?.cancel()
        scrollJob = null
        super.onDetachedFromWindow()
    }

    /**
     * One scroller instance is reused for each step, and its targetPosition is set again before
     * every start.
     */
    private val scroller: NoticeSmoothScroller by lazy {
        NoticeSmoothScroller(context).apply {
            // calculateSpeedPerPixel returns speedFactor / densityDpi, so at 440 dpi a scroll
            // takes 5.5 / 440 = 0.0125 ms per pixel.
            speedFactor = 5.5f
            targetPosition = RecyclerView.NO_POSITION
        }
    }
    val intervalMillis = 2000L

    /**
     * Every [intervalMillis] the list slides on to the next notice; after the last entry it jumps
     * back to the first. It runs while there is more than one notice and its job is active.
     */
    suspend fun autoScroll() {
        // The loop ends when fewer than two notices remain, checked again after each step.
        while (coroutineContext.isActive && notices.size > 1) {
            delay(intervalMillis)
            position++
            if (position >= notices.size) {
                position = 0
                // The wrap to the first notice is an instant jump, not an animation.
                scrollToPosition(0)
            } else {
                scroller.targetPosition = position
                layoutManager?.startSmoothScroll(scroller)
            }
        }
    }

    inner class NoticeSmoothScroller(cx: Context) : LinearSmoothScroller(cx) {
        var speedFactor = 0f

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            return speedFactor / displayMetrics.densityDpi
        }
    }
}
