package com.jalrevo.lib.obtero.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One decoded code: its text, its format, and where its centre sits in the scan view (pixels).
 */
@Parcelize
data class CodeBean(
    var codeString: String? = null,
    var format: String? = null,
    var centerX: Float = 0f,
    var centerY: Float = 0f
) : Parcelable
