/*
 * Drains encoded output from an asynchronous MediaCodec into the SurfaceDrawer's muxer. The track
 * is added and the muxer started only when the codec reports its output format, and until
 * muxerStarted is set, output buffers are released without being written. Each written sample gets
 * a timestamp computed from the shared frameCount, which is then incremented. Codec errors go to
 * the drawer's session callback.
 */
package app.liveness.video

import android.media.MediaCodec
import android.media.MediaFormat
import androidx.camera.core.impl.StringHelpers
import app.liveness2.LivenessLogger

/**
 * 视频编码回调
 * @param session 录制会话
 */
class VideoEncoderCallback(private val session: SurfaceDrawer) : MediaCodec.Callback() {
    override fun onOutputBufferAvailable(
        codec: MediaCodec,
        index: Int,
        info: MediaCodec.BufferInfo
    ) {
        LivenessLogger.logInfo("encoder output buffer available: $index")
        // Buffers that arrive before onOutputFormatChanged must still be released so the codec can
        // reuse them, but they are dropped rather than written.
        if (!session.muxerStarted) {
            codec.releaseOutputBuffer(index, false)
            return
        }
        // Zeroing the size on end of stream, or once recording has stopped, routes the buffer to
        // the release-only branch, so nothing more reaches the muxer.
        if ((info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0 || !session.recording) {
            LivenessLogger.logInfo("encoder output eos")
            info.size = 0
        }
        if (info.size > 0) {
            val outputBuffer = codec.getOutputBuffer(index)
            outputBuffer?.position(info.offset)
            outputBuffer?.limit(info.offset + info.size)
            //修改时间戳
            info.presentationTimeUs = StringHelpers.presentationTimeUs(session.frameCount, 1000000, 24, 132)

            session.muxer?.writeSampleData(session.trackIndex, outputBuffer!!, info)
            LivenessLogger.logInfo("encoder output buffer: $index, size: ${info.size}, pts: ${info.presentationTimeUs}")
            codec.releaseOutputBuffer(index, false)

            // frameCount grows only for written samples, so the next timestamp is computed from
            // one more frame than this one.
            session.frameCount++
        } else {
            codec.releaseOutputBuffer(index, false)
        }
    }

    override fun onInputBufferAvailable(codec: MediaCodec, index: Int) {

    }

    override fun onError(codec: MediaCodec, e: MediaCodec.CodecException) {
        e.printStackTrace()
        session.session?.invoke(e)
    }


    override fun onOutputFormatChanged(codec: MediaCodec, format: MediaFormat) {
        LivenessLogger.logInfo("encoder output format changed: $format")
        // addTrack must come before start(), and muxerStarted is set last so the output callback
        // writes only after the muxer is running.
        session.trackIndex = session.muxer?.addTrack(format) ?: 0

        session.muxer?.start()
        session.muxerStarted = true
    }
}
