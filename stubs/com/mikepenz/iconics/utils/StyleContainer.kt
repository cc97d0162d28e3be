// Stands in for iconics-core's span/style container (file-internal in the served 5.3.0): a span or
// style, or an icon with its font, over start..end of the text.
package com.mikepenz.iconics.utils

import android.text.ParcelableSpan
import android.text.style.CharacterStyle
import com.mikepenz.iconics.typeface.ITypeface

class StyleContainer(
    @JvmField var start: Int,
    @JvmField var end: Int,
    @JvmField var icon: String?,
    @JvmField var font: ITypeface?,
    @JvmField var span: ParcelableSpan?,
    @JvmField var style: CharacterStyle?,
    @JvmField var flags: Int
)
