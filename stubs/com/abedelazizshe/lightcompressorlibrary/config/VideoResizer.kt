// Stand-in for LightCompressor (com.abedelazizshe.lightcompressorlibrary): the limit on the longer
// side of an output video.
package com.abedelazizshe.lightcompressorlibrary.config

class VideoResizer private constructor(val maxSize: Double) {

    companion object {
        @JvmStatic
        fun limitSize(maxSize: Double): VideoResizer = VideoResizer(maxSize)
    }
}
