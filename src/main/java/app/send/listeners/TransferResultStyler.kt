/*
 * Applies mode-specific size and colour to icon drawables for the transfer result screen, or in
 * mode 2 shows a message as a toast.
 */
package app.send.listeners

import com.mikepenz.iconics.IconicsDrawable
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.send_money.ui.activity.TransferResultActivity
import app.view.showContextToast
import app.theme.ColorRes2 as ColorRes
import app.common.prefs.AppUtils2 as AppUtils

class TransferResultStyler(
    private val activity: TransferResultActivity,
    private val mode: Int,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (mode) {
            0 -> {
                val drawable = p1 as IconicsDrawable
                // Mode 0 and the fallback branch both give size 24 in the primary text colour;
                // mode 1 instead gives size 16 in the primary colour.
                AppUtils.setIconSize(drawable, 24)
                AppUtils.setIconColorInt(drawable, ColorRes.ppColorTextPrimary.colorInt(activity))
            }
            1 -> {
                val drawable = p1 as IconicsDrawable
                AppUtils.setIconSize(drawable, 16)
                AppUtils.setIconColorInt(drawable, ColorRes.ppColorPrimary.colorInt(activity))
            }
            2 -> {
                // In mode 2, p1 must be a String; passing a drawable throws ClassCastException.
                val message = p1 as String
                activity.showContextToast(message)
            }
            else -> {
                val drawable = p1 as IconicsDrawable
                AppUtils.setIconSize(drawable, 24)
                AppUtils.setIconColorInt(drawable, ColorRes.ppColorTextPrimary.colorInt(activity))
            }
        }
    }
}
