/*
 * Configuration reply pairing a required transaction number with optional client settings for the
 * liveness flow.
 */
package com.jalrevo.lib.liveness.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class LivenessConfigResponse(
    /**
     * 流水号
     */
    val transactionId: String,

    /**
     * 客户端配置
     */
    val clientConfig: ClientConfig? = null
) : Parcelable
