package com.galviza.jalrevo.util

import android.os.SystemClock
import com.google.firebase.perf.metrics.Trace

/**
 * 页面启动耗时打点。mark(0) 为 onCreate，mark(1) 为 onResume，mark(3) 为 onPause；
 * 各点只记第一次。
 */
class PerfTimer {

    private val marks = LongArray(4) { -1L }

    fun mark(index: Int) {
        if (index !in marks.indices || marks[index] >= 0L) return
        marks[index] = SystemClock.elapsedRealtime()
    }

    /**
     * 把耗时写入 [trace]：create_to_resume，以及在首次 onPause 前结束时的 resume_to_pause。
     * 没有 onCreate 和 onResume 两点时不写，返回 false。
     */
    fun parse(trace: Trace?): Boolean {
        if (trace == null) return false
        val create = marks[0]
        val resume = marks[1]
        if (create < 0L || resume < create) return false
        trace.putMetric("create_to_resume", resume - create)
        val pause = marks[3]
        if (pause >= resume) {
            trace.putMetric("resume_to_pause", pause - resume)
        }
        return true
    }

    fun clear() {
        marks.fill(-1L)
    }
}
