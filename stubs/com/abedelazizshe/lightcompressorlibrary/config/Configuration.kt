// Stand-in for LightCompressor (com.abedelazizshe.lightcompressorlibrary): the settings of one run.
package com.abedelazizshe.lightcompressorlibrary.config

data class Configuration(
    val videoResizer: VideoResizer?,
    val videoNames: List<String>
)
