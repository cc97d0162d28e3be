/*
 * Pairs a display title with an optional icon drawable in one data value.
 */
package app.permission2

import android.graphics.drawable.Drawable

data class OtpMethodItem(
    val title: String,
    val iconRes: Drawable?
)
