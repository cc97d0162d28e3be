package com.jalrevo.lib.liveness.voice

/**
 * Voice playback API.
 */
interface VoicePlayer {
    /** Play the given text or media key. */
    fun play(textOrKey: String)

    /** Stop current playback if any. */
    fun stop()

    /** Release resources (call when no longer needed). */
    fun release()
}
