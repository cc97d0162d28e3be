package app.liveness3

import android.widget.ImageView
import app.liveness.ui.DrawableRes2
import com.jalrevo.lib.liveness.cache.ICacheService
import com.jalrevo.lib.liveness.ui.LivenessActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Inverts the stored key_voice_enable flag, reading and writing it on the IO dispatcher. It then
 * stops or starts the voice player and sets the icon to match the new state.
 */
suspend fun VoiceToggleCoroutine(voiceImage: ImageView, activity: LivenessActivity, cacheService: ICacheService) {
    val newVoiceEnabled = !withContext(Dispatchers.IO) {
        cacheService.getDataBoolean("key_voice_enable", false)
    }
    withContext(Dispatchers.IO) {
        cacheService.saveDataBoolean("key_voice_enable", newVoiceEnabled)
    }
    // For example, a stored false or missing value becomes true. The outline icon is then shown
    // and play is called, but only if transactionId is non-null. Turning voice off always stops
    // the player.
    val iconResId: Int =
        if (!newVoiceEnabled) {
            activity.countdownTimerController?.stop()
            DrawableRes2.lib_liveness_voice_nor
        } else {
            activity.transactionId?.let {
                activity.countdownTimerController?.play(it)
            }
            DrawableRes2.lib_liveness_voice_outline
        }
    voiceImage.setImageResource(iconResId)
}
