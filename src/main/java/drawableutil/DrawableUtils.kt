package drawableutil

import android.content.Context
import com.mikepenz.iconics.IconicsDrawable

/** The add icon, icon sizes and day ordinals of the pay-method and coupon lists. */
object DrawableUtils {

    @JvmStatic
    fun getAddIcon(context: Context): IconicsDrawable = app.icons.DrawableUtils.getAddIcon(context)

    @JvmStatic
    fun setIconSize(drawable: IconicsDrawable, sizeDp: Number) = app.icons.DrawableUtils.setSizeDp(drawable, sizeDp)

    /** "1st", "2nd", "23rd" for a day of the month. */
    @JvmStatic
    fun formatDay(day: Int): String = timeutils.DrawableUtils.formatOrdinal(day)
}
