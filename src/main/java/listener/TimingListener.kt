package listener

/**
 * Told how long an image took from submit until its final image was set, in milliseconds.
 */
interface TimingListener {
    fun onFinalImageSet(timeMs: Long)
}
