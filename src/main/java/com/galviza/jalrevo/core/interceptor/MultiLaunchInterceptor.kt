package com.galviza.jalrevo.core.interceptor

import android.content.Context
import android.os.SystemClock
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.template.IInterceptor

/**
 * Stops the same page from being launched twice in a row by a double tap: a navigation to the
 * activity route that was opened less than [MIN_INTERVAL_MS] ago is interrupted. Other routes and
 * later navigations continue.
 */
@Interceptor(priority = 5, name = "MultiLaunchInterceptor")
class MultiLaunchInterceptor : IInterceptor {

    private var lastPath: String? = null
    private var lastLaunchTime = 0L

    override fun init(context: Context) {
        synchronized(this) {
            lastPath = null
            lastLaunchTime = 0L
        }
    }

    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        if (postcard.type == RouteType.ACTIVITY) {
            val now = SystemClock.elapsedRealtime()
            val repeated = synchronized(this) {
                val same = postcard.path == lastPath && now - lastLaunchTime < MIN_INTERVAL_MS
                if (!same) {
                    lastPath = postcard.path
                    lastLaunchTime = now
                }
                same
            }
            if (repeated) {
                callback.onInterrupt(IllegalStateException("Repeated launch of ${postcard.path}"))
                return
            }
        }
        callback.onContinue(postcard)
    }

    companion object {
        private const val MIN_INTERVAL_MS = 500L
    }
}
