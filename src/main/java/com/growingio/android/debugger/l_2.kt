package com.growingio.android.debugger

import android.os.Handler
import qrpay.DelayInitRunnable

/**
 * A screen's deferred start-up, posted to its decor view: once the decor view has run it, the
 * screen's own delayed work ([DelayInitRunnable]) goes to [handler], behind what the main queue
 * already holds. [kind] names the screen: 13 personal info, 14 settings, 17 trade record detail,
 * 18 transfer result, 21 welcome for new users, 27 recurring transfer created, 29 recurring
 * transfer home. The callers pass [posted] false: the decor view's hop, not the handler's.
 */
class l_2(
    private val handler: Handler,
    private val kind: Int,
    private val screen: Any,
    posted: Boolean
) : Runnable {

    override fun run() {
        val delayInitType = when (kind) {
            13 -> 1
            14 -> 2
            17 -> 4
            18 -> 5
            21 -> 8
            27 -> 10
            29 -> 12
            else -> throw IllegalArgumentException("No deferred start-up for kind $kind")
        }
        handler.post(DelayInitRunnable(screen, delayInitType))
    }
}
