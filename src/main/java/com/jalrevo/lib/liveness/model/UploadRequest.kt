/*
 * Wraps a list of image entries under the JSON key "images".
 */
package com.jalrevo.lib.liveness.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UploadRequest(
    @SerializedName("images")
    val images: List<UploadImageInfo>,
)
