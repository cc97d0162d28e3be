package viewext

import android.graphics.drawable.GradientDrawable
import android.view.View

// A filled rectangle background of [color]: each corner [radius] px, or, when [radii] (eight
// values, two per corner from top-left clockwise) is given, those radii.
fun View.setShapeBackground(color: Int, radius: Float, radii: FloatArray? = null) {
    background = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(color)
        if (radii != null) {
            cornerRadii = radii
        } else {
            cornerRadius = radius
        }
    }
}
