/*
 * Carries a single image file, without any serialized-name annotation on it.
 */
package com.jalrevo.lib.liveness.model

import androidx.annotation.Keep
import java.io.File

@Keep
data class UploadRequestV2(
    val image: File
)
