/*
 * Turns an activity result into follow-up work that is chosen by requestType, and posts that work
 * through the fragment's postForResult. Type 0 carries a map of results. Types 1 and 7 carry a
 * boolean grant flag. Types 2 to 6 ignore the value. Any other type may request all the
 * permissions again.
 */
package app.permission

import androidx.activity.result.ActivityResultCallback
import app.common.PostedAction
import com.permissionx.guolindev.request.InvisibleFragment

internal class PermissionResultCallback(
    private val fragment: InvisibleFragment,
    private val requestType: Int
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(value: Any?) {
        when (requestType) {
            0 -> {
                // The cast throws if the value is null or is not a map.
                val result = value as Map<*, *>
                fragment.postForResult(
                    PostedAction(1, fragment, result)
                )
            }

            1 -> {
                val isGranted = value as Boolean
                fragment.postForResult(
                    PermissionResultHandler(fragment, isGranted, 0)
                )
            }

            // Codes do not match types: 2 posts 7, 3 posts 8, 4 posts 5, 5 posts 4, and 6 posts 6.
            2 -> {
                fragment.postForResult(
                    PermissionCallback(fragment, 7)
                )
            }

            3 -> {
                fragment.postForResult(
                    PermissionCallback(fragment, 8)
                )
            }

            4 -> {
                fragment.postForResult(
                    PermissionCallback(fragment, 5)
                )
            }

            5 -> {
                fragment.postForResult(
                    PermissionCallback(fragment, 4)
                )
            }

            6 -> {
                fragment.postForResult(
                    PermissionCallback(fragment, 6)
                )
            }

            7 -> {
                // This is the same as type 1, except that the handler is tagged 1 instead of 0.
                val isGranted = value as Boolean
                fragment.postForResult(
                    PermissionResultHandler(fragment, isGranted, 1)
                )
            }

            else -> {
                // The requested permissions are re-requested as a copied list only when checkForGC
                // returns true; otherwise the result is dropped.
                if (fragment.checkForGC()) {
                    fragment.task.requestAgain(ArrayList(fragment.pb.requestedPermissions))
                }
            }
        }
    }
}
