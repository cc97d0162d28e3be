// Stand-in for LightCompressor (com.abedelazizshe.lightcompressorlibrary): the limit on the longer
// side of an output video.
package com.abedelazizshe.lightcompressorlibrary.config

class VideoResizer private constructor(maxSize: Double) {

    companion object {
        fun limitSize(maxSize: Double): VideoResizer = VideoResizer(maxSize)
    }
}
