package app.liveness.voice

import android.app.Activity
import android.content.Context
import android.media.MediaPlayer
import java.lang.ref.WeakReference

/**
 * Player listener for the liveness screens. The activity is held weakly and also serves as the
 * context that resolves the voice clips, so clips follow the language the activity was wrapped in.
 */
class VoiceCallback(activity: Activity) : MediaPlayer.OnPreparedListener,
    MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    private val activityRef = WeakReference(activity)

    /** Null once the activity is gone or finishing, so no new clip is started for it. */
    val context: Context?
        get() = activityRef.get()?.takeUnless { it.isFinishing || it.isDestroyed }

    // A clip that finishes preparing after the screen closed is dropped instead of started.
    override fun onPrepared(mp: MediaPlayer) {
        if (context != null) mp.start() else mp.release()
    }

    override fun onCompletion(mp: MediaPlayer) {
        mp.release()
    }

    // The error is consumed so MediaPlayer does not also call onCompletion.
    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        mp.release()
        return true
    }
}
