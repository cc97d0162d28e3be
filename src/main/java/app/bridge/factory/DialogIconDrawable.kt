package app.bridge.factory

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.IconicsSize
import com.mikepenz.iconics.typeface.IIcon
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.utils.size

/**
 * The icon font glyph for a dialog, tinted with colorRes (a color resource id) and size dp square.
 */
fun Context.getDialogIconDrawable(icon: IIcon, @ColorRes colorRes: Int, size: Float): IconicsDrawable {
    val color = ContextCompat.getColor(this, colorRes)
    return IconicsDrawable(this, icon).apply {
        colorInt = color
        this.size = IconicsSize.dp(size)
    }
}
