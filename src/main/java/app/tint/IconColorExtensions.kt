package app.tint

import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorInt

/**
 * Tints the icon with a colour int (not a colour resource id).
 */
fun IconicsDrawable.setIconColorInt(color: Int) {
    colorInt = color
}
