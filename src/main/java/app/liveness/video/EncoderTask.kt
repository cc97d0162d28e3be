/*
 * Runs one step of the video encoder's life on a SurfaceDrawer, chosen by the action code: 0 turns
 * recording on, 1 builds and starts an H.264 encoder with its input surface and muxer, and any
 * other code stops and releases them. The steps share state only through the drawer's fields, so
 * the teardown acts on whatever the setup stored there, and the codec's callbacks go to a
 * VideoEncoderCallback holding the same drawer.
 */
package app.liveness.video

import android.media.MediaCodec
import android.media.MediaCodecList
import android.media.MediaFormat
import android.media.MediaMuxer

import app.liveness2.LivenessLogger

class EncoderTask(
    private val encoder: SurfaceDrawer,
    private val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            // Action 0 only flips the recording flag; a second start is logged and ignored.
            0 -> {
                if (!encoder.recording) {
                    LivenessLogger.logDebug("Starting to encode")
                    encoder.recording = true
                } else {
                    LivenessLogger.logInfo("Encoding already started")
                }
            }
            1 -> {
                try {
                    val mime = "video/avc"
                    val format = MediaFormat.createVideoFormat(mime, 480, 640)
                    val codecList = MediaCodecList(MediaCodecList.REGULAR_CODECS)
                    val updatedLevel = LivenessLogger.VERBOSITY
                    LivenessLogger.logDebug("find format: $format")
                    // The codec list returns null when no regular encoder accepts this format.
                    val findEncoderForFormat = codecList.findEncoderForFormat(format)
                    LivenessLogger.logDebug("find encodeCodecName: $findEncoderForFormat")
                    val mediaCodec = MediaCodec.createByCodecName(findEncoderForFormat)
                    encoder.encoder = mediaCodec
                    // The callback is set before configure, the order MediaCodec needs for
                    // asynchronous mode.
                    mediaCodec.setCallback(
                        VideoEncoderCallback(encoder)
                    )
                    val encoderInfo = encoder.encoder.codecInfo
                    val capabilities = encoderInfo.getCapabilitiesForType(mime)
                    val colorFormat = capabilities.colorFormats
                    // The index stays -1 unless the surface format appears in the encoder's color
                    // formats.
                    var index = -1
                    val length = colorFormat.size
                    var i = 0
                    // 2130708361 is COLOR_FormatSurface; prefer it when the encoder supports it
                    loop@ while (i < length) {
                        val j = colorFormat[i]
                        if (2130708361 == j) {
                            index = 1
                            break@loop
                        }
                        i += 1
                    }
                    // Without surface support the encoder's first listed color format is used,
                    // e.g. formats [19, 21] give 19.
                    if (index < 0) {
                        format.setInteger("color-format", capabilities.colorFormats[0])
                    } else {
                        format.setInteger("color-format", 2130708361)
                    }
                    // The bitrate is the encoder's highest supported rate capped at 2,000,000: an
                    // upper bound of 10,000,000 gives 2,000,000, one of 1,500,000 stays 1,500,000.
                    var m = capabilities.videoCapabilities.bitrateRange.upper
                    if (m >= 2_000_000) {
                        m = 2_000_000
                    }
                    format.setInteger("bitrate", m)
                    format.setInteger("frame-rate", 24)
                    format.setInteger("i-frame-interval", 1)
                    val updatedLevel3 = LivenessLogger.VERBOSITY
                    LivenessLogger.logDebug("format: $format, rateFrame: $m")
                    encoder.encoder.configure(format, null, null, 1)

                    // The input surface can only be created after configure and before start.
                    encoder.inputSurface = encoder.encoder.createInputSurface()

                    val path = SurfaceDrawer.createOutputFile().also {
                        encoder.outputFile = it
                    }.absolutePath
                    encoder.muxer = MediaMuxer(path, 0)

                    encoder.encoder.start()
                } catch (e: Exception) {
                    e.printStackTrace()
                    encoder.session?.invoke(e)
                }
            }
            else -> {
                // Each release runs in its own try, so one failing step does not skip the ones
                // after it.
                LivenessLogger.logDebug("encoding finished")
                encoder.recording = false
                try {
                    encoder.muxer?.stop()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    encoder.muxer?.release()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    encoder.encoder.stop()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    encoder.encoder.release()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    encoder.inputSurface?.release()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
