// Stand-in for LightCompressor (com.abedelazizshe.lightcompressorlibrary): the callbacks of one
// compression run, one index per input video.
package com.abedelazizshe.lightcompressorlibrary

interface CompressionListener {
    fun onStart(index: Int)

    fun onSuccess(index: Int, size: Long, path: String?)

    fun onFailure(index: Int, failureMessage: String)

    fun onProgress(index: Int, percent: Float)

    fun onCancelled(index: Int)
}
