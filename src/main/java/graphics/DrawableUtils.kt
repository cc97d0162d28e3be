package graphics

import android.content.Context
import androidx.annotation.ColorInt
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.IIcon
import com.galviza.adsdk.widgets.SingleAdView

/** The icon drawables and ad views of the screens that import them from here. */
object DrawableUtils {

    @JvmStatic
    @JvmOverloads
    fun buildDrawable(context: Context, icon: IIcon, @ColorInt color: Int? = null, colorRes: Int? = null,
            size: Float = 24f, padding: Float = 0f): IconicsDrawable =
        app.icons.DrawableUtils.createIconDrawable(context, icon, color, colorRes, size, padding)

    @JvmStatic
    @JvmOverloads
    fun createIconDrawable(context: Context, icon: IIcon, @ColorInt color: Int? = null, colorRes: Int? = null,
            size: Float = 24f, padding: Float = 0f): IconicsDrawable =
        app.icons.DrawableUtils.createIconDrawable(context, icon, color, colorRes, size, padding)

    @JvmStatic
    @JvmOverloads
    fun getIconDrawable(context: Context, icon: IIcon, @ColorInt color: Int? = null, colorRes: Int? = null,
            size: Float = 24f, padding: Float = 0f): IconicsDrawable =
        app.icons.DrawableUtils.createIconDrawable(context, icon, color, colorRes, size, padding)

    @JvmStatic
    fun showAd(view: SingleAdView?, autoRefresh: Boolean) = ads.DrawableUtils.loadAd(view, autoRefresh)
}
