/*
 * Base fragment that, from API 24, records frame timing of the host window while resumed and
 * reports lifecycle events to AutoTrackHelper. onResume attaches frameMetricsListener, which
 * appends each frame's total duration and flags frames over 16 ms as jank. Every frame restarts a
 * 3-second timer, and trackRunnable, run once frames stop, detaches the listener and empties both
 * lists. onPause cancels the timer and detaches the listener if it is still attached. All of this
 * runs on the main looper, so the lists need no locking.
 */
package com.galviza.jalrevo.ui.activity.test

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.FrameMetrics
import android.view.View
import android.view.Window

import androidx.annotation.LayoutRes
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented
import com.galviza.jalrevo.core.util.statistic.AutoTrackHelper

import java.util.concurrent.atomic.AtomicInteger

open class MeasurePerformanceFragment(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun onPause() {
        super.onPause()
        // Cancels a pending trackRunnable so it cannot run while the fragment is paused.
        mainHandler.removeCallbacks(trackRunnable)
        // trackRunnable may already have detached the listener and cleared this flag.
        if (frameCollecting) {
            requireActivity().window.removeOnFrameMetricsAvailableListener(frameMetricsListener)
        }
        frameCount = AtomicInteger(0)
        frameCollecting = false
    }

    @RequiresApi(Build.VERSION_CODES.N)
    @AutoDataInstrumented
    override fun onResume() {
        AutoTrackHelper.trackFragmentResume(this)
        super.onResume()
        requireActivity().window.addOnFrameMetricsAvailableListener(frameMetricsListener,delayHandler)
        frameCollecting = true
    }

    @AutoDataInstrumented
    override fun onDestroy() {
        super.onDestroy()
        AutoTrackHelper.trackFragmentDestroy(this)
    }

    @AutoDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        AutoTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @AutoDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @AutoDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        AutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    private var frameCount: AtomicInteger = AtomicInteger(0)
    private var frameDurations: MutableList<Long> = ArrayList<Long>()
    private var jankDurations: MutableList<Long> = ArrayList<Long>()
    private var frameCollecting = false
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Frame callbacks are delivered through this handler, on the main thread like the timer.
     */
    private val delayHandler = Handler(Looper.getMainLooper())


    @RequiresApi(Build.VERSION_CODES.N)
    private val frameMetricsListener =
        Window.OnFrameMetricsAvailableListener { window, frameMetrics, dropCountSinceLastInvocation ->
            val totalDuration = frameMetrics.getMetric(FrameMetrics.TOTAL_DURATION)
            frameDurations.add(totalDuration)
            // Converts nanoseconds to whole milliseconds by integer division: 16,900,000 ns gives
            // 16 and is not jank, while 17,000,000 ns gives 17 and is.
            var durationMS = totalDuration/1000000
            if (durationMS> 16){
                jankDurations.add(durationMS)
            }
            mainHandler.removeCallbacks(trackRunnable)
            // Each new frame pushes the deadline back, so trackRunnable runs only after 3000 ms
            // with no frame.
            mainHandler.postDelayed(trackRunnable,3000)

        }
    private val trackRunnable: Runnable = Runnable {
        frameCollecting = false
        // The remove call exists only from API 24, hence the check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            requireActivity().window.removeOnFrameMetricsAvailableListener(frameMetricsListener)
        }
        frameDurations = mutableListOf()
        jankDurations = mutableListOf()
    }
}
