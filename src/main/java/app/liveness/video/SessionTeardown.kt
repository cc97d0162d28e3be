/*
 * Waits for the activity's pending job to finish, clears it, then restarts the session.
 */
package app.liveness.video

import com.jalrevo.lib.liveness.video.VideoActivity

class SessionTeardown(
    private val activity: VideoActivity
) {

    suspend fun teardown() {
        activity.pendingJob?.join()
        activity.pendingJob = null
        VideoActivity.restartSession(activity)
    }
}
