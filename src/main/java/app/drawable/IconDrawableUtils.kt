package app.drawable

import android.content.Context
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.IIcon

/**
 * Icon drawables of the credit pages, in the argument order they pass (colorRes before color).
 */
object IconDrawableUtils {
    /**
     * [icon] tinted with [color] (or the color resource [colorRes]) at [size] dp; null without a
     * context (a page whose view is gone).
     */
    @JvmStatic
    fun createIconDrawable(
        context: Context?,
        icon: IIcon,
        colorRes: Int?,
        color: Int?,
        size: Float
    ): IconicsDrawable? {
        if (context == null) {
            return null
        }
        return app.icons.DrawableUtils.createIconDrawable(context, icon, color, colorRes, size)
    }
}
