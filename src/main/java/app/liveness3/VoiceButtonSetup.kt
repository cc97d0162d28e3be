/*
 * Reads the saved voice setting on the IO dispatcher and shows the title bar's voice icon to match
 * it. It wires the icon's click to a ClickHandler that shares the same cache service. It then
 * installs a MediaPlayerHolder as the activity's countdownTimerController, which
 * VoiceToggleCoroutine later plays or stops.
 */
package app.liveness3

import android.view.View
import app.click.ClickHandler
import app.liveness.ui.DrawableRes2
import app.util.HandlerWrapper
import app.liveness.voice.MediaPlayerHolder
import app.liveness.voice.VoiceCallback
import com.jalrevo.lib.liveness.ui.LivenessActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun VoiceButtonSetup(activity: LivenessActivity) =
    activity.run {
        val cacheService = HandlerWrapper(applicationContext, 5)
        // If key_voice_enable was never saved it reads as false, so the muted icon is shown by
        // default.
        val isVoiceOn = withContext(Dispatchers.IO) { cacheService.getDataBoolean("key_voice_enable", false) }
        titleBar.rightImageView1.apply {
            visibility = View.VISIBLE
            setImageResource(
                if (isVoiceOn) DrawableRes2.lib_liveness_voice_outline
                else DrawableRes2.lib_liveness_voice_nor
            )
            setOnClickListener(ClickHandler(this@run, 11, this, cacheService))
        }
        countdownTimerController =
            MediaPlayerHolder(
                callback =
                    VoiceCallback(
                        activity = this
                    ))
    }
