/*
 * Click listener that navigates up through the given NavController and AppBarConfiguration,
 * whatever the value of kind.
 */
package app.ui.callbacks

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

class NavigateUpClickListener(
    @JvmField val navController: NavController,
    @JvmField val configuration: AppBarConfiguration,
    @JvmField val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Both kinds navigate up the same way
        when (kind) {
            0 -> {
                // The Boolean from navigateUp is discarded, so onClick does not report whether
                // navigation happened.
                NavigationUI.navigateUp(navController, configuration)
                return
            }
            else -> {
                NavigationUI.navigateUp(navController, configuration)
                return
            }
        }
    }
}
