package drawables

import android.content.Context
import androidx.annotation.ColorInt
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.IIcon
import com.galviza.adsdk.widgets.MarqueeTextView.MarqueeView

/** The icon drawables and the ad marquee of the screens that import them from here. */
object DrawableUtils {

    @JvmStatic
    @JvmOverloads
    fun createIconDrawable(context: Context, icon: IIcon, @ColorInt color: Int? = null, colorRes: Int? = null,
            size: Float = 24f, padding: Float = 0f): IconicsDrawable =
        app.icons.DrawableUtils.createIconDrawable(context, icon, color, colorRes, size, padding)

    @JvmStatic
    @JvmOverloads
    fun iconDrawable(context: Context, icon: IIcon, @ColorInt color: Int? = null, colorRes: Int? = null,
            size: Float = 24f, padding: Float = 0f): IconicsDrawable =
        app.icons.DrawableUtils.createIconDrawable(context, icon, color, colorRes, size, padding)

    @JvmStatic
    fun setIconSize(drawable: IconicsDrawable, sizeDp: Number) = app.icons.DrawableUtils.setSizeDp(drawable, sizeDp)

    @JvmStatic
    fun setSizeDp(drawable: IconicsDrawable, sizeDp: Number) = app.icons.DrawableUtils.setSizeDp(drawable, sizeDp)

    @JvmStatic
    fun setupMarquee(view: MarqueeView<*>?) = ads.DrawableUtils.setupMarquee(view)
}
