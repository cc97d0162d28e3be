/*
 * One class in two roles, each reading its three fields differently. As a drawer item listener,
 * target is the NavController, rawResult the NavigationView and mode the saveState flag. As a Task
 * success continuation, target is a ConfigCacheClient, rawResult a ConfigContainer and mode a
 * Boolean passed on. Fields of the wrong type for the role in use throw ClassCastException.
 */
package app.ui.callbacks

import android.view.MenuItem
import androidx.customview.widget.Openable
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.NavigationUiSaveStateControl
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.navigation.NavigationView
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer

// Drawer item listener that closes its container after navigating, and a
// cache-put continuation; what the fields hold depends on the interface being called.
class NavigationCloseListener(
    @JvmField val target: Any?,
    @JvmField val rawResult: Any?,
    @JvmField val mode: Boolean,
) : NavigationView.OnNavigationItemSelectedListener, SuccessContinuation<Void?, ConfigContainer> {

    @OptIn(NavigationUiSaveStateControl::class)
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val navController = target as NavController
        val navigationView = rawResult as NavigationView
        // The container is closed only when the destination was handled; an unhandled item leaves
        // it open and returns false.
        val handled = NavigationUI.onNavDestinationSelected(item, navController, mode)
        if (handled) {
            val parent = navigationView.parent
            // An Openable parent, such as a DrawerLayout, is closed. Otherwise a bottom sheet
            // ancestor is hidden, and if neither exists nothing closes.
            if (parent is Openable) {
                parent.close()
            } else {
                val behavior = NavigationUI.findBottomSheetBehavior(navigationView)
                behavior?.setState(BottomSheetBehavior.STATE_HIDDEN)
            }
        }
        return handled
    }

    override fun then(result: Void?): Task<ConfigContainer> {
        val container = rawResult as ConfigContainer
        // The continuation's result goes with mode and the container to ConfigCacheClient.a, whose
        // Task becomes the chained result.
        return ConfigCacheClient.a(target as ConfigCacheClient, mode, container, result)
    }
}
