/*
 * Reports whether the nearby-agent page holds the location permission named by AppConfig, using
 * the page as the Context for the check.
 */
package app.atm.ui

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.raldarel.ui.atm.NearbyAgent2Page

class LocationPermissionChecker(val page: NearbyAgent2Page) {

    fun hasLocationPermission(): Boolean {
        // Any result other than PERMISSION_GRANTED counts as no permission.
        return ContextCompat.checkSelfPermission(
            this.page,
            AppConfig.getLocationPermission()
        ) == PackageManager.PERMISSION_GRANTED
    }
}
