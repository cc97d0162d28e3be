/*
 * Styles an Iconics drawable for the share-PIN fragment by sizing it to 24 dp and tinting it with
 * the theme's primary text color, resolved through the fragment's context.
 */
package app.ui.verify

import app.common.prefs.AppUtils2
import app.drawable.DrawableUtils
import app.theme.ColorRes2
import com.mikepenz.iconics.IconicsDrawable
import com.galviza.jalrevo.core.ui.fragment.verify.CheckAirtimeSharePinFragment
import com.galviza.jalrevo.custom_view.utils.colorInt

class IconTintCallback(
    private val fragment: CheckAirtimeSharePinFragment,
    private val index: Int
) : (IconicsDrawable) -> Unit {
    override fun invoke(drawable: IconicsDrawable) {
        when (index) {
            // Both branches are identical, so the show and hide icons of the PIN toggle look the
            // same; requireContext throws if the fragment is detached.
            0 -> {
                DrawableUtils.setSizeDp(drawable, 24)
                AppUtils2.setColorInt(drawable, colorInt(ColorRes2.ppColorTextPrimary, fragment.requireContext()))
            }
            else -> {
                DrawableUtils.setSizeDp(drawable, 24)
                AppUtils2.setColorInt(drawable, colorInt(ColorRes2.ppColorTextPrimary, fragment.requireContext()))
            }
        }
    }
}
