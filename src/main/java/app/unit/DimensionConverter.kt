package app.unit

import android.content.res.Resources
import android.util.TypedValue

// converts a value in the given TypedValue unit (1 = dp) to whole pixels of the device's display
object DimensionConverter {
    @JvmStatic
    fun toPixels(unit: Int, value: Float): Int =
        TypedValue.applyDimension(unit, value, Resources.getSystem().displayMetrics).toInt()
}
