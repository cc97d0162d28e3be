/*
 * Updates the permission builder after a single background permission request returns, then
 * finishes the fragment's current task. specialType 0 selects background location, and any other
 * value selects background body sensors. A grant records the permission as granted; a refusal
 * leaves the builder's sets unchanged.
 */
package app.permission

import android.Manifest
import com.permissionx.guolindev.request.InvisibleFragment

internal class BackgroundPermissionAction(
    private val granted: Boolean,
    private val fragment: InvisibleFragment,
    private val specialType: Int
) : Function0<Unit> {

    override fun invoke() {
        when (specialType) {
            0 -> {
                if (granted) {
                    // The permission is removed from both denied sets, so that after a grant it
                    // sits only in grantedPermissions.
                    fragment.pb.grantedPermissions.add(
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    )
                    fragment.pb.deniedPermissions.remove(
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    )
                    fragment.pb.permanentDeniedPermissions.remove(
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    )
                    // Finishing the task lets the chain move on to its next step, whether or not
                    // the permission was granted.
                    fragment.task.finish()
                } else {
                    fragment.shouldShowRequestPermissionRationale(
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    )
                    // Reading the builder fails early when it was never attached.
                    fragment.pb
                    fragment.task.finish()
                }
            }

            else -> {
                if (granted) {
                    fragment.pb.grantedPermissions.add(
                        Manifest.permission.BODY_SENSORS_BACKGROUND
                    )
                    fragment.pb.deniedPermissions.remove(
                        Manifest.permission.BODY_SENSORS_BACKGROUND
                    )
                    fragment.pb.permanentDeniedPermissions.remove(
                        Manifest.permission.BODY_SENSORS_BACKGROUND
                    )
                    fragment.task.finish()
                } else {
                    fragment.shouldShowRequestPermissionRationale(
                        Manifest.permission.BODY_SENSORS_BACKGROUND
                    )
                    // Reading the builder fails early when it was never attached.
                    fragment.pb
                    fragment.task.finish()
                }
            }
        }
    }
}
