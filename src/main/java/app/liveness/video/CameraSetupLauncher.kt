/*
 * Runs the camera setup once the activity's lifecycle has reached at least the created state.
 */
package app.liveness.video

import androidx.lifecycle.whenCreated

import com.jalrevo.lib.liveness.video.VideoActivity

class CameraSetupLauncher(
    private val activity: VideoActivity
) {

    suspend fun launch() {
        activity.whenCreated {
            CameraSetup(activity).setup()
        }
    }
}
