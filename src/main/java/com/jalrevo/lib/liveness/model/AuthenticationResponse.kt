/*
 * Wraps a LivenessConfigResponse payload as a LiveBaseResponse, made Parcelable through
 * @Parcelize.
 */
package com.jalrevo.lib.liveness.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AuthenticationResponse(
        val data: LivenessConfigResponse
) : LiveBaseResponse(), Parcelable
