package app.drawee

import android.content.Context
import androidx.annotation.ColorInt
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.IIcon

/** The icon drawables and server jumps of the screens that import them from here. */
object DrawableUtils {

    @JvmStatic
    @JvmOverloads
    fun createIconDrawable(context: Context, icon: IIcon, @ColorInt color: Int? = null, colorRes: Int? = null,
                           size: Float = 24f, padding: Float = 0f): IconicsDrawable =
        app.icons.DrawableUtils.createIconDrawable(context, icon, color, colorRes, size, padding)

    @JvmStatic
    @JvmOverloads
    fun getTintedDrawable(context: Context, icon: IIcon, @ColorInt color: Int? = null, colorRes: Int? = null,
                          size: Float = 24f, padding: Float = 0f): IconicsDrawable =
        app.icons.DrawableUtils.createIconDrawable(context, icon, color, colorRes, size, padding)

    @JvmStatic
    fun openJumpPath(jumpType: String?, jumpPath: String?, jumpParams: String?, context: Context?) =
        app.jump.DrawableUtils.handleJump(jumpType, jumpPath, jumpParams, context)
}
