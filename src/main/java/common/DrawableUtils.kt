package common

import android.content.Context
import androidx.annotation.ColorInt
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.IIcon
import com.galviza.adsdk.widgets.SingleAdView

/** Icon drawables, term ordinals and ad views of the screens that import them from here. */
object DrawableUtils {

    @JvmStatic
    @JvmOverloads
    fun drawable2(context: Context, icon: IIcon, @ColorInt color: Int? = null, colorRes: Int? = null,
            size: Float = 24f, padding: Float = 0f): IconicsDrawable =
        app.icons.DrawableUtils.createIconDrawable(context, icon, color, colorRes, size, padding)

    @JvmStatic
    fun numToIndex(number: Int): String = timeutils.DrawableUtils.formatOrdinal(number)

    @JvmStatic
    fun loadAd(view: SingleAdView?) = ads.DrawableUtils.loadAd(view)
}
