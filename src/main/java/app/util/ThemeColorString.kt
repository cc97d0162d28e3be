package app.util

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat

/**
 * The colour a theme attribute resolves to in [context]'s theme, as "#RRGGBB" for HTML markup
 * (alpha dropped). A colour resource reference is read through its resource; a plain colour value
 * is used as is.
 */
fun getColorString(@AttrRes attr: Int, context: Context): String {
    val typedValue = TypedValue()
    context.theme.resolveAttribute(attr, typedValue, true)
    val color = if (typedValue.resourceId != 0) {
        ContextCompat.getColor(context, typedValue.resourceId)
    } else {
        typedValue.data
    }
    return String.format("#%06X", color and 0xFFFFFF)
}
