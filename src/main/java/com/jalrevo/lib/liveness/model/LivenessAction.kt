/*
 * One liveness action paired with its threshold string and a shake-detection flag, passable as a
 * Parcelable.
 */
package com.jalrevo.lib.liveness.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class LivenessAction(
    val action: String,
    val threshold: String,
    val isShakeDetect: Boolean,
) : Parcelable
