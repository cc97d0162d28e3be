package cashier.adapter

import app.common.prefs.AppUtils2
import android.content.res.ColorStateList
import com.mikepenz.iconics.IconicsDrawable
import com.galviza.jalrevo.custom_view.utils.dp
import app.util.DrawableUtils
import icons.jalrevo.IconResources

/**
 * 资源初始化
 */
class IconStyleInitializer(
	private val color: Int,
	private val mode: Int) : Function1<IconicsDrawable, Unit> {
	/**
	 * Modes 0 and 1 both set size 12 and tint with color. Mode 2 also replaces the icon with the
	 * menu glyph, sizes it 24 and offsets it by -6dp vertically. Any other mode uses size 16 and a
	 * ColorStateList of color.
	 */
	override fun invoke(iconicsDrawable: IconicsDrawable) {
		val color = this.color
		when (mode) {
			0 -> {
				DrawableUtils.setIconSize(iconicsDrawable, 12)
				AppUtils2.setIconColorInt(iconicsDrawable, color)
			}
			1 -> {
				DrawableUtils.setIconSize(iconicsDrawable, 12)
				AppUtils2.setIconColorInt(iconicsDrawable, color)
			}
			2 -> {
				iconicsDrawable.icon = IconResources.pay_Menu
				DrawableUtils.setIconSize(iconicsDrawable, 24)
				AppUtils2.setIconColorInt(iconicsDrawable, color)
				iconicsDrawable.iconOffsetYPx = (-6).dp
				iconicsDrawable.invalidateThis()
			}
			else -> {
				DrawableUtils.setIconSize(iconicsDrawable, 16)
				iconicsDrawable.colorList = ColorStateList.valueOf(color)
			}
		}
	}
}
