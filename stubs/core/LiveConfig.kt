// Stand-in for the face-liveness SDK's settings holder (package core), which no registry serves.
// It holds the settings the app writes and reads; no check runs here.
package core

import android.util.Size
import com.jalrevo.lib.liveness.LiveID

class LiveConfig {
    /** Receives the SDK's events; null sends none. */
    var monitor: LiveID.ILiveIDMonitor? = null

    /** 1 aborts when the face detection modules are unavailable, 2 forces the selfie path. */
    var moduleInstallMode: Int? = null

    /** 1 captures a video, anything else photos. */
    var captureMode: Int? = null

    var photoSize: Size? = null
    var smileThreshold: Float? = null
    var blinkThreshold: Float? = null
    var accuracy: Float? = null
    var photosNumber: Int? = null
    var timeout: Long? = null
    var serviceLevel: Int? = null
    var videoFrames: Int? = null
}
