package extensions

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import app.icons.DrawableUtils
import com.mikepenz.iconics.typeface.IIcon

/**
 * A glyph of the app's icon font as a drawable of size dp, tinted with a colour int (tintColor) or
 * a colour resource (tintListColor); the int wins when both are given.
 */
fun Context.getDrawableApi(
    icon: IIcon,
    @ColorInt tintColor: Int? = null,
    tintListColor: Int? = null,
    size: Float = 24f
): Drawable = DrawableUtils.createIconDrawable(this, icon, tintColor, tintListColor, size)
