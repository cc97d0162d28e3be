package app.atm.ui

import androidx.core.content.ContextCompat
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.raldarel.ui.atm.NearbyAgent2Page

class LocationPermissionChecker(val page: NearbyAgent2Page) {

    fun hasLocationPermission(): Boolean {
        // 0 is PackageManager.PERMISSION_GRANTED. Any other result counts as no permission.
        return ContextCompat.checkSelfPermission(
            this.page,
            AppConfig.getLocationPermission()
        ) == 0
    }
}
