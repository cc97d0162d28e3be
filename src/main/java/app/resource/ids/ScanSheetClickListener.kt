/*
 * Handles the buttons of the camera permission bottom sheet, with mode choosing the action. Mode 0
 * checks the camera permission again, and mode 1 opens this app's system settings page. Any other
 * mode gives up and closes the scan screen. In every mode the sheet is dismissed first.
 */
package app.resource.ids

import app.account.res.StringIds
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.didiglobal.booster.instrument.ShadowToast
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jalrevo.lib.obtero.BaseScanActivity

class ScanSheetClickListener(
    private val dialog: BottomSheetDialog,
    private val activity: BaseScanActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                dialog.dismiss()
                activity.checkCameraPermission()
            }
            1 -> {
                dialog.dismiss()
                // Open the app's system settings page so the permission can be granted manually
                try {
                    // The flag is set before the launch, so it is already true when the activity
                    // resumes after the settings page.
                    activity.returnedFromSettings = true
                    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    // The package scheme with this app's package name makes the settings page open
                    // on this app's details.
                    intent.data = Uri.fromParts("package", activity.packageName, null)
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    // If starting the settings page throws, a long toast asks the user to grant
                    // the permission by hand, and the scan screen closes, since it cannot work
                    // without the camera.
                    ShadowToast.show(
                        Toast.makeText(
                            activity,
                            activity.getString(StringIds.scan_manual_grant_permission),
                            Toast.LENGTH_LONG
                        )
                    )
                    activity.finish()
                }
            }
            else -> {
                dialog.dismiss()
                activity.finish()
            }
        }
    }
}
