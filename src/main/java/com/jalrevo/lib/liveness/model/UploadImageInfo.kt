/*
 * Pairs one image file with its image type id, naming the JSON keys for both.
 */
package com.jalrevo.lib.liveness.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.File

@Keep
data class UploadImageInfo(
    @SerializedName("image_type_id")
    val imageTypeId: ImageType,
    @SerializedName("file_name")
    val image: File,

)
