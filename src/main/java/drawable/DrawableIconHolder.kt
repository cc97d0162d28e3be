/*
 * Holds optional icons for the four sides of a TextView and applies them in relative order, with
 * start and end before top and bottom.
 */
package drawable

import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.mikepenz.iconics.IconicsDrawable

class DrawableIconHolder {

    var startDrawable: IconicsDrawable? = null
    var topDrawable: IconicsDrawable? = null
    var endDrawable: IconicsDrawable? = null
    var bottomDrawable: IconicsDrawable? = null

    fun applyDrawables(textView: TextView) {
        val current = TextViewCompat.getCompoundDrawablesRelative(textView)
        // Each side whose icon is null keeps its current drawable, and every drawable is drawn at
        // its intrinsic size.
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
            textView,
            startDrawable ?: current[0],
            topDrawable ?: current[1],
            endDrawable ?: current[2],
            bottomDrawable ?: current[3]
        )
    }

}
