package gg

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import com.galviza.jalrevo.util.ActivityUtils as AppActivityUtils

object ActivityUtils {

    @JvmStatic
    fun isActivityAlive(context: Context?): Boolean = AppActivityUtils.isActivityAlive(context)

    /** A filled rectangle background with corners of radiusDp; a null view is left alone. */
    @JvmStatic
    fun setRoundedBackground(view: View?, color: Int, radiusDp: Int) {
        if (view == null) return
        val radiusPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, radiusDp.toFloat(), view.resources.displayMetrics
        )
        view.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(color)
            cornerRadius = radiusPx
        }
    }
}
