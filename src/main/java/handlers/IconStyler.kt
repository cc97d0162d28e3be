package handlers

import androidx.fragment.app.Fragment
import com.mikepenz.iconics.IconicsDrawable
import com.galviza.jalrevo.custom_view.utils.colorInt
import app.theme.ColorRes2 as ColorRes
import app.common.prefs.AppUtils2 as AppUtils

/**
 * Styles an icon drawn in a fragment's popup, as TransferResultStyler styles the result page's
 * icons: mode 1 gives a 16-size icon in the primary colour, any other mode a 24-size icon in the
 * text colour.
 */
class IconStyler(
    private val fragment: Fragment,
    private val mode: Int,
) : (IconicsDrawable) -> Unit {
    override fun invoke(drawable: IconicsDrawable) {
        if (mode == 1) {
            AppUtils.setIconSize(drawable, 16)
            AppUtils.setIconColorInt(drawable, ColorRes.ppColorPrimary.colorInt(fragment.requireContext()))
        } else {
            AppUtils.setIconSize(drawable, 24)
            AppUtils.setIconColorInt(drawable, ColorRes.ppColorTextPrimary.colorInt(fragment.requireContext()))
        }
    }
}
