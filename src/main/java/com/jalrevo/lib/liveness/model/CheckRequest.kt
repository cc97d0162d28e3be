/*
 * Carries a required transactionId; dealType and systemType default to 0, and only systemType can
 * be reassigned.
 */
package com.jalrevo.lib.liveness.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CheckRequest(
        val transactionId: String,
        val dealType: Int = 0,
        var systemType: Int = 0,
) : Parcelable
