package unit

import android.content.res.Resources
import android.util.TypedValue

object EventPoster {
    // unit is a TypedValue.COMPLEX_UNIT_* value; the result is whole pixels.
    fun applyDimension(unit: Int, value: Float): Int =
        TypedValue.applyDimension(unit, value, Resources.getSystem().displayMetrics).toInt()
}
