/*
 * Result of a liveness check, with token, member and liveness IDs, stored image URL, face
 * similarity and transaction number, all nullable.
 */
package com.jalrevo.lib.liveness.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Similarity is held as a string, so parse it before comparing it as a number.
 */
@Keep
@Parcelize
data class LivenessCheckResponse(
    val token: String? = null,

    /**
     * 商户会员ID
     */
    val memberId: String? = null,

    /**
     * Liveness id
     */
    val bizId: String? = null,
    /**
     * S3上存储的URL
     */
    val s3Url: String? = null,
    /**
     * 人脸比对后的相似度
     */
    val similarity: String? = null,
    /**
     * 流水号
     */
    val transactionId: String? = null,
) : Parcelable
