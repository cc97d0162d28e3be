package app.navigation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.theme.ColorRes2
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.send_money.R
import com.galviza.jalrevo.send_money.ui.activity.calvabex.CalvaBexHostActivity

/**
 * Keeps the host's status bar in step with the page shown: the passenger page gets the dark bar,
 * the onboarding (agreement) pages the onboarding colour with light-mode icons, as the host's
 * initStatusBar does for the first page.
 */
class AgreementNavigator(private val activity: CalvaBexHostActivity) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        if (destination.id == R.id.calvaBexPassengerFragment) {
            activity.initStatusBar(ColorRes2.ppColorTextPrimary.colorInt(activity), false)
        } else {
            activity.initStatusBar(R.color.sm_kk_color_onboarding_status_bar.colorInt(activity), true)
        }
    }
}
