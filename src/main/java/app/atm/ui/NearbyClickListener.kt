/*
 * Handles several taps on the nearby-agent page, and the constructor's mode picks the action: 0
 * asks for location permission, 1 goes back, 2 opens the booking history, and any other value
 * opens the map once location permission is held. The secondary constructor takes an
 * AgentListInserter that it does not keep and always uses mode 0.
 */
package app.atm.ui

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.app.ActivityCompat
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.raldarel.ui.atm.BookingHistoryPage
import com.galviza.jalrevo.raldarel.ui.atm.NearbyAgent2Page
import com.galviza.jalrevo.util.ToastUtils

class NearbyClickListener(
    private val page: NearbyAgent2Page,
    private val mode: Int
) : View.OnClickListener {

    constructor(inserter: AgentListInserter, page: NearbyAgent2Page) : this(page, 0)

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // If Android says a rationale should be shown, the permission is requested again
                // through the page's launcher. Otherwise the user is sent to this app's system
                // settings screen, where the permission can be changed by hand.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        page.locationHelper.page,
                        AppConfig.getLocationPermission()
                    )
                ) {
                    (page.permissionLauncher.value as ActivityResultLauncher<String>).launch(AppConfig.getLocationPermission())
                } else {
                    val stateHolder = page.stateHolder
                    val startIntent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    val uri = Uri.fromParts("package", stateHolder.page.packageName, null)
                    startIntent.data = uri
                    // The result comes back to the page's onActivityResult under request code
                    // 16705.
                    stateHolder.page.startActivityForResult(startIntent, 16705)
                }
            }
            1 -> {
                page.onBackPressed()
            }
            2 -> {
                val context: Context = page.stateHolder.page
                context.startActivity(Intent(context, BookingHistoryPage::class.java))
            }
            else -> {
                if (!page.locationHelper.hasLocationPermission()) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            page.locationHelper.page,
                            AppConfig.getLocationPermission()
                        )
                    ) {
                        (page.permissionLauncher.value as ActivityResultLauncher<String>).launch(AppConfig.getLocationPermission())
                    } else {
                        // With no permission and no rationale, this branch only shows a toast and
                        // makes no request.
                        ToastUtils.showLong("No location permission")
                    }
                } else {
                    page.stateHolder.openMap(2, "{}")
                }
            }
        }
    }
}
