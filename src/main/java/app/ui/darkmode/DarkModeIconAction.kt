/*
 * Styles an Iconics drawable for the dark-mode settings screen. It sets the drawable's size to 20
 * and tints it with the theme's primary color, resolved against the given activity. It implements
 * the one-argument function type, so an instance can be passed where an (IconicsDrawable) -> Unit
 * is expected.
 */
package app.ui.darkmode

import app.drawable.DrawableUtils
import app.theme.ColorRes2
import com.mikepenz.iconics.IconicsDrawable
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.ui.activity.settings.DarkModeSettingActivity
import app.common.prefs.AppUtils2

class DarkModeIconAction(
    private val activity: DarkModeSettingActivity,
    private val mode: Int
) : Function1<IconicsDrawable, Unit> {
    override fun invoke(drawable: IconicsDrawable) {
        // Modes 0, 1 and any other value run identical steps, so mode does not change the result
        // here.
        when (mode) {
            0 -> {
                DrawableUtils.setIconSize(drawable, 20)
                AppUtils2.setIconColor(drawable, ColorRes2.ppColorPrimary.colorInt(activity))
            }
            1 -> {
                DrawableUtils.setIconSize(drawable, 20)
                AppUtils2.setIconColor(drawable, ColorRes2.ppColorPrimary.colorInt(activity))
            }
            else -> {
                DrawableUtils.setIconSize(drawable, 20)
                AppUtils2.setIconColor(drawable, ColorRes2.ppColorPrimary.colorInt(activity))
            }
        }
    }
}
