/*
 * Turns the title bar's first right image into a voice toggle. It reads the saved voice flag on
 * the IO dispatcher, shows the outline icon when the flag is on and the plain icon otherwise, and
 * attaches a ClickHandler that shares the same cache service. Finally it stores a
 * MediaPlayerHolder wrapping a VoiceCallback in livenessDetector.
 */
package app.liveness4

import android.view.View
import app.util.HandlerWrapper
import app.click.ClickHandler
import app.liveness.ui.DrawableRes2
import app.liveness.voice.MediaPlayerHolder
import app.liveness.voice.VoiceCallback
import com.jalrevo.lib.liveness.v2.LivenessActivityV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LivenessActivityV2.voiceButtonSetup() {
    val cacheService = HandlerWrapper(applicationContext, 5)
    // The default of false means voice stays off until a click saves true.
    val voiceEnabled = withContext(Dispatchers.IO) {
        cacheService.getDataBoolean("key_voice_enable", false)
    }
    titleBar.rightImageView1.run {
        visibility = View.VISIBLE
        setImageResource(
            if (voiceEnabled) DrawableRes2.lib_liveness_voice_outline
            else DrawableRes2.lib_liveness_voice_nor
        )
        setOnClickListener(
            ClickHandler(this@voiceButtonSetup, 12, this, cacheService)
        )
    }
    val voiceCallback = VoiceCallback(this)
    livenessDetector = MediaPlayerHolder(voiceCallback)
}
