/*
 * Carries optional extended liveness settings as raw strings and derives a typed threshold object
 * from the JSON in facingDetectThreshold. Only the three strings are parceled; the derived object
 * is skipped, so a copy read back from a parcel rebuilds it on first access.
 */
package com.jalrevo.lib.liveness.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.Gson
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ExtendFeature(
    val timeOutOpt: String? = null,
    val holdOnFacingDetect: String? = null,
    val facingDetectThreshold: String? = null
) : Parcelable {

    // Parsed lazily from the JSON in facingDetectThreshold; null when absent or malformed
    @IgnoredOnParcel
    val facingDetectThresholdObj: FacingDetectThreshold? by lazy(LazyThreadSafetyMode.NONE) {
        // Exceptions thrown by Gson while parsing are caught here, so they never reach the caller.
        try {
            // When the string is null, let is skipped and Gson is never invoked.
            facingDetectThreshold?.let {
                Gson().fromJson(it, FacingDetectThreshold::class.java)
            }
        } catch (e: Exception) {
            null
        }
    }

    override fun describeContents() = 0
}
