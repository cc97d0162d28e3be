// Stands in for iconics-core's span/style container (file-internal in the served 5.3.0), under the
// name the callers use: a = start, b = end, c = icon name, d = font, e = span, f = style, g = flags.
package com.mikepenz.iconics.utils

import android.text.ParcelableSpan
import android.text.style.CharacterStyle
import com.mikepenz.iconics.typeface.ITypeface

class c_2(
    @JvmField var a: Int,
    @JvmField var b: Int,
    @JvmField var c: String?,
    @JvmField var d: ITypeface?,
    @JvmField var e: ParcelableSpan?,
    @JvmField var f: CharacterStyle?,
    @JvmField var g: Int
)
