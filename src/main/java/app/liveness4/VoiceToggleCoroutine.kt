/*
 * Flips the saved voice flag and updates the icon to match. The read and the write each run on the
 * IO dispatcher. Turning voice on plays for the activity's bizType when both it and
 * livenessDetector are non-null; turning it off stops the player.
 */
package app.liveness4

import android.widget.ImageView
import app.liveness.ui.DrawableRes2
import com.jalrevo.lib.liveness.cache.ICacheService
import com.jalrevo.lib.liveness.v2.LivenessActivityV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun voiceToggleCoroutine(
    imageView: ImageView,
    activity: LivenessActivityV2,
    cacheService: ICacheService,
) {
    val voiceEnabled = withContext(Dispatchers.IO) {
        cacheService.getDataBoolean("key_voice_enable", false)
    }
    // For example, a stored false becomes true and is saved before playback starts.
    val newState = !voiceEnabled
    withContext(Dispatchers.IO) {
        cacheService.saveDataBoolean("key_voice_enable", newState)
    }
    val resId = if (newState) {
        activity.bizType?.let { activity.livenessDetector?.play(it) }
        DrawableRes2.lib_liveness_voice_outline
    } else {
        activity.livenessDetector?.stop()
        DrawableRes2.lib_liveness_voice_nor
    }
    imageView.setImageResource(resId)
}
