package oneloop

import android.app.Activity

/**
 * One MTN one-loop login session started from [activity]: [sessionId] is the token the confirm
 * call sends back with the SDK's result code; [onFinish] ends the session by closing its screen.
 */
class OneLoopHelper(private val activity: Activity, val sessionId: String?) {

    fun onFinish() {
        if (!activity.isFinishing) {
            activity.finish()
        }
    }
}
