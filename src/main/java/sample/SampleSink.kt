package sample

import android.media.MediaCodec
import android.media.MediaFormat
import java.nio.ByteBuffer

/** Where copied media samples go: a track is added per format, then samples are written to it. */
interface SampleSink {
    /** Adds a track of [format] ([isAudio] tells an audio from a video track) and returns its index. */
    fun addTrack(format: MediaFormat, isAudio: Boolean): Int

    /** Writes one sample of track [trackIndex]; [isAudio] as given to [addTrack]. */
    fun writeSample(trackIndex: Int, buffer: ByteBuffer, info: MediaCodec.BufferInfo, isAudio: Boolean)
}
