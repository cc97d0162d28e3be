/*
 * Holds optional head Euler angle limits for face-facing detection as a Parcelable.
 */
package com.jalrevo.lib.liveness.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Every angle defaults to null, so any axis may be left unset.
 */
@Keep
@Parcelize
data class FacingDetectThreshold(
    /**
     * 人脸倾斜检测
     */
    val headEulerAngleZ: Float? = null,
    /**
     * 人脸旋转检测
     */
    val headEulerAngleY: Float? = null,
    /**
     * 人脸低头或抬头检测
     */
    val headEulerAngleX: Float? = null,
) : Parcelable
