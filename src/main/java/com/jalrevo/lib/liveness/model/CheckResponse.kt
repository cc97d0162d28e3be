/*
 * Wraps a LivenessCheckResponse payload as a LiveBaseResponse; @Parcelize generates its Parcelable
 * implementation.
 */
package com.jalrevo.lib.liveness.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CheckResponse(
        val data: LivenessCheckResponse
) : LiveBaseResponse(), Parcelable
