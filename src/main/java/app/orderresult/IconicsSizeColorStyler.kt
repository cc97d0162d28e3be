/*
 * Sizes an IconicsDrawable in dp and tints it with one color. Because the class implements
 * (IconicsDrawable) -> Unit, an instance can be passed anywhere that function type is expected.
 */
package app.orderresult

import android.content.Context
import android.content.res.ColorStateList
import com.mikepenz.iconics.IconicsDrawable
import com.galviza.jalrevo.custom_view.utils.colorInt
import drawables.DrawableUtils

class IconicsSizeColorStyler(
    private val sizeDp: Float,
    private val colorRes: Int,
    private val context: Context
) : (IconicsDrawable) -> Unit {

    override fun invoke(drawable: IconicsDrawable) {
        // The float is truncated toward zero, so 16.9f becomes 16 dp.
        DrawableUtils.setSizeDp(drawable, sizeDp.toInt())
        // valueOf gives the same color for every view state, with colorRes turned into a color int
        // through context.
        drawable.colorList = ColorStateList.valueOf(colorRes.colorInt(context))
    }
}
