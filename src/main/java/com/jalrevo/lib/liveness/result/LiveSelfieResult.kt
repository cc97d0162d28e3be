/*
 * Parcelable wrapper around a check response. @JvmField exposes the property as a plain Java
 * field.
 */
package com.jalrevo.lib.liveness.result

import android.os.Parcelable
import com.jalrevo.lib.liveness.model.CheckResponse
import kotlinx.parcelize.Parcelize

@Parcelize
data class LiveSelfieResult(
    @JvmField val checkResponse:CheckResponse
) : Parcelable
