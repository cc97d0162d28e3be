/*
 * Open Parcelable base carrying a response code, message and addition string for server replies.
 */
package com.jalrevo.lib.liveness.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
open class LiveBaseResponse(
    val respCode: String? = null,
    val respMsg: String? = null,
    val addition: String? = null
) : Parcelable
