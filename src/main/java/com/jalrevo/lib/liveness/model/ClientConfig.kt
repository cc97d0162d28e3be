/*
 * Holds the liveness client settings as data-class fields, nearly all nullable with a null default
 * so any subset can be supplied; only fileType and fileTypeSwitch are non-null, defaulting to 0
 * and 2. The Parcelize plugin generates the parceling, so the whole set can be passed between
 * Android components.
 */
package com.jalrevo.lib.liveness.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ClientConfig(
    val uploadUrl: String? = null,
    val uploadVideoUrl: String? = null,
    val serviceLevel: Int? = null,
    val secureLevel: String? = null,
    val facialRecognitionAccuracy: String? = null,
    val thresholdMap: Map<String, String>? = null,
    val photoResolution: String? = null,
    val livenessPhotosNumber: Int? = null,
    val livenessTimeOut: Long? = null,
    val fileType: Int = 0,
    val fileTypeSwitch: Int = 2,
    val videoFrames: Int? = null,
    val actionList: List<LivenessAction>? = null,

    // v2
    val actionListV2: List<LivenessAction>? = null,
    val extendFeature: ExtendFeature? = null
) : Parcelable {

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents() = 0
}
