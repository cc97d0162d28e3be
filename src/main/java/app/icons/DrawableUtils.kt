package app.icons

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import app.theme.ColorRes2
import com.blankj.utilcode.util.SizeUtils
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.IIcon
import icons.jalrevo.IconResources

/**
 * Drawables drawn from the app's icon font: a glyph at a size in dp, tinted with a colour int or a
 * colour resource (the int wins when both are given).
 */
object DrawableUtils {

    @JvmStatic
    @JvmOverloads
    fun createIconDrawable(
        context: Context,
        icon: IIcon,
        @ColorInt color: Int? = null,
        colorRes: Int? = null,
        size: Float = 24f,
        padding: Float = 0f
    ): IconicsDrawable {
        val drawable = IconicsDrawable(context, icon)
        val tint = color ?: colorRes?.let { tintOf(context, it) }
        if (tint != null) setColorInt(drawable, tint)
        setSizeDp(drawable, size)
        drawable.paddingPx = SizeUtils.dp2px(padding)
        return drawable
    }

    /**
     * The colour a colour argument stands for: callers hand a colour resource, or a colour they
     * resolved already (the contacts page), which is no resource id.
     */
    private fun tintOf(context: Context, value: Int): Int {
        try {
            context.resources.getResourceTypeName(value)
        } catch (e: Resources.NotFoundException) {
            return value
        }
        return ContextCompat.getColor(context, value)
    }

    @JvmStatic
    @JvmOverloads
    fun iconDrawable(context: Context, icon: IIcon, @ColorInt color: Int? = null, colorRes: Int? = null,
                     size: Float = 24f, padding: Float = 0f): IconicsDrawable =
        createIconDrawable(context, icon, color, colorRes, size, padding)

    @JvmStatic
    @JvmOverloads
    fun buildDrawable(context: Context, icon: IIcon, @ColorInt color: Int? = null, colorRes: Int? = null,
                      size: Float = 24f, padding: Float = 0f): IconicsDrawable =
        createIconDrawable(context, icon, color, colorRes, size, padding)

    @JvmStatic
    @JvmOverloads
    fun buildIconicsDrawable(context: Context, icon: IIcon, @ColorInt color: Int? = null, colorRes: Int? = null,
                             size: Float = 24f, padding: Float = 0f): IconicsDrawable =
        createIconDrawable(context, icon, color, colorRes, size, padding)

    @JvmStatic
    @JvmOverloads
    fun createIconicsDrawable(context: Context, icon: IIcon, @ColorInt color: Int? = null, colorRes: Int? = null,
                              size: Float = 24f, padding: Float = 0f): IconicsDrawable =
        createIconDrawable(context, icon, color, colorRes, size, padding)

    @JvmStatic
    @JvmOverloads
    fun getIconDrawable(context: Context, icon: IIcon, @ColorInt color: Int? = null, colorRes: Int? = null,
                        size: Float = 24f, padding: Float = 0f): IconicsDrawable =
        createIconDrawable(context, icon, color, colorRes, size, padding)

    @JvmStatic
    @JvmOverloads
    fun getIonicDrawable(context: Context, icon: IIcon, @ColorInt color: Int? = null, colorRes: Int? = null,
                         size: Float = 24f, padding: Float = 0f): IconicsDrawable =
        createIconDrawable(context, icon, color, colorRes, size, padding)

    @JvmStatic
    @JvmOverloads
    fun getTintedDrawable(context: Context, icon: IIcon, @ColorInt color: Int? = null, colorRes: Int? = null,
                          size: Float = 24f, padding: Float = 0f): IconicsDrawable =
        createIconDrawable(context, icon, color, colorRes, size, padding)

    @JvmStatic
    @JvmOverloads
    fun createTintedDrawable(context: Context, icon: IIcon, @ColorInt color: Int? = null, colorRes: Int? = null,
                             size: Float = 24f, padding: Float = 0f): IconicsDrawable =
        createIconDrawable(context, icon, color, colorRes, size, padding)

    @JvmStatic
    @JvmOverloads
    fun getDrawable(context: Context, icon: IIcon, @ColorInt color: Int? = null, colorRes: Int? = null,
                    size: Float = 24f, padding: Float = 0f): IconicsDrawable =
        createIconDrawable(context, icon, color, colorRes, size, padding)

    @JvmStatic
    @JvmOverloads
    fun drawable2(context: Context, icon: IIcon, @ColorInt color: Int? = null, colorRes: Int? = null,
                  size: Float = 24f, padding: Float = 0f): IconicsDrawable =
        createIconDrawable(context, icon, color, colorRes, size, padding)

    /** The "add" glyph in the primary colour that marks the new card and new account rows. */
    @JvmStatic
    fun getAddIcon(context: Context): IconicsDrawable =
        createIconDrawable(context, IconResources.pay_AddOutline, colorRes = ColorRes2.ppColorPrimary)

    @JvmStatic
    fun getAddIconDrawable(context: Context): IconicsDrawable = getAddIcon(context)

    @JvmStatic
    fun addPayMethodIcon(context: Context): IconicsDrawable = getAddIcon(context)

    /** Square size in dp. */
    @JvmStatic
    fun setSizeDp(drawable: IconicsDrawable, sizeDp: Number) {
        val px = SizeUtils.dp2px(sizeDp.toFloat())
        drawable.sizeXPx = px
        drawable.sizeYPx = px
    }

    @JvmStatic
    fun setIconSize(drawable: IconicsDrawable, sizeDp: Number) = setSizeDp(drawable, sizeDp)

    @JvmStatic
    fun setIconSizeDp(drawable: IconicsDrawable, sizeDp: Number) = setSizeDp(drawable, sizeDp)

    private fun setColorInt(drawable: IconicsDrawable, @ColorInt color: Int) {
        drawable.colorList = ColorStateList.valueOf(color)
    }
}
