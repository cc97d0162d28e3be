package app.liveness.voice

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import app.liveness.ui.LivenessLauncher
import app.payment.ApiCallTask
import app.util.HandlerWrapper

/**
 * Voice prompts of the liveness screens. [play] takes the action name ("blink", "hold_on", ...)
 * and plays the raw clip of that name after [delayMillis], when voice is switched on.
 */
class MediaPlayerHolder(val callback: VoiceCallback) {

    val player = Player()

    val handler = Handler(Looper.getMainLooper())

    /** Gap between stopping the previous prompt and starting the next. */
    var delayMillis = 500L

    /** The clip [play] asked for last; cleared by [stop]. */
    var pendingSource: String? = null

    /**
     * Replaces whatever is playing or queued. The delayed start (ApiCallTask kind 15) checks the
     * voice switch itself, so a switched-off voice queues nothing.
     */
    fun play(source: String) {
        stop()
        pendingSource = source
        ApiCallTask(this, 15).invoke()
    }

    fun stop() {
        handler.removeCallbacksAndMessages(null)
        pendingSource = null
        player.stop()
    }

    inner class Player {
        private var mediaPlayer: MediaPlayer? = null

        // A name with no raw clip plays nothing.
        fun play(source: String) {
            val context = callback.context ?: return
            val resId = context.resources.getIdentifier(source, "raw", context.packageName)
            if (resId == 0) return
            stop()
            val mp = MediaPlayer()
            try {
                context.resources.openRawResourceFd(resId).use {
                    mp.setDataSource(it.fileDescriptor, it.startOffset, it.length)
                }
            } catch (e: Exception) {
                mp.release()
                return
            }
            mp.setOnPreparedListener(callback)
            mp.setOnCompletionListener(callback)
            mp.setOnErrorListener(callback)
            mediaPlayer = mp
            mp.prepareAsync()
        }

        fun stop() {
            mediaPlayer?.release()
            mediaPlayer = null
        }
    }

    companion object {
        /** The voice switch the liveness title bar toggles, stored under "key_voice_enable". */
        @JvmStatic
        fun isEnabled(): Boolean =
            HandlerWrapper(LivenessLauncher.appContext, 5).getDataBoolean("key_voice_enable", false)
    }
}
