package app.util

import android.content.Context
import androidx.annotation.ColorInt
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.IIcon
import com.galviza.adsdk.data.local.entity.AdEntity

/** The icon drawables and ad taps of the cashier and result screens that import them from here. */
object DrawableUtils {

    @JvmStatic
    @JvmOverloads
    fun createIconDrawable(context: Context, icon: IIcon, @ColorInt color: Int? = null, colorRes: Int? = null,
            size: Float = 24f, padding: Float = 0f): IconicsDrawable =
        app.icons.DrawableUtils.createIconDrawable(context, icon, color, colorRes, size, padding)

    @JvmStatic
    fun setIconSize(drawable: IconicsDrawable, sizeDp: Number) = app.icons.DrawableUtils.setSizeDp(drawable, sizeDp)

    @JvmStatic
    fun handleAdClick(entity: AdEntity?) = ads.DrawableUtils.handleAdClick(entity)

    @JvmStatic
    fun handleAdEntity(entity: AdEntity?) = ads.DrawableUtils.handleAdClick(entity)

    @JvmStatic
    fun handleAppAd(entity: AdEntity?) = ads.DrawableUtils.handleAdClick(entity)

    @JvmStatic
    fun onAdClick(entity: AdEntity?) = ads.DrawableUtils.handleAdClick(entity)
}
