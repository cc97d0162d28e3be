/*
 * Exposes the activity's target resolution size, read again on every access.
 */
package app.liveness.video

import android.util.Size

import com.jalrevo.lib.liveness.video.VideoActivity

object SizeConstants {
    val TARGET_RESOLUTION_SIZE: Size
        get() = VideoActivity.TARGET_RESOLUTION_SIZE
}
