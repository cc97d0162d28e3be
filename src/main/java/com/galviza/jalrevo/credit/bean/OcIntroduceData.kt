/*
 * Holds introduction content: a top title, an integer image value, and styled title and body text.
 */
package com.galviza.jalrevo.credit.bean

import android.text.SpannableStringBuilder
import kotlin.jvm.JvmField

class OcIntroduceData(
    @JvmField val topTitle: String?,
    @JvmField val introduceImg: Int,
    @JvmField val introduceTitle: SpannableStringBuilder?,
    @JvmField val introduceContent: SpannableStringBuilder?,
)
