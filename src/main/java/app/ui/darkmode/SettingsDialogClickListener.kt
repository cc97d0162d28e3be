/*
 * Handles the buttons of the logout popup on the settings screen by sending the tapped button's
 * localized label to the activity's tracking. Mode 0 maps to OK, 1 to cancel and any other value
 * to closed.
 */
package app.ui.darkmode

import android.view.View
import app.resources12.StringResources
import com.galviza.jalrevo.ui.activity.settings.SettingsActivity

class SettingsDialogClickListener(
    private val activity: SettingsActivity,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val string = activity.resources
                    .getString(StringResources.main_ok)
                // Only OK logs out, and only after the click is tracked.
                activity.trackLogoutPopupClick(string)
                activity.presenter.logout()
            }
            1 -> {
                val string = activity.resources
                    .getString(StringResources.main_cancel)
                activity.trackLogoutPopupClick(string)

            }
            else -> {
                // Any mode other than 0 or 1, such as 2, is tracked as closed.
                val string = activity.resources
                    .getString(StringResources.main_closed)
                activity.trackLogoutPopupClick(string)
            }
        }
    }
}
