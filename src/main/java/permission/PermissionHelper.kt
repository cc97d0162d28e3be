package permission

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.PermissionBuilder
import pub.devrel.easypermissions.EasyPermissions

/**
 * Runtime permission checks and requests: the request flow with its callback goes through
 * PermissionX, the result hand-off of the screens that use EasyPermissions callbacks through
 * EasyPermissions.
 */
object PermissionHelper {

    @JvmStatic
    fun isGranted(context: Context, permission: String): Boolean = PermissionX.isGranted(context, permission)

    @JvmStatic
    fun hasPermissions(context: Context, vararg permissions: String): Boolean =
        EasyPermissions.hasPermissions(context, *permissions)

    @JvmStatic
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
        vararg receivers: Any,
    ) {
        @Suppress("UNCHECKED_CAST")
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions as Array<String>, grantResults, *receivers)
    }

    @JvmStatic
    fun with(activity: FragmentActivity): Request = Request(activity)

    class Request(private val activity: FragmentActivity) {
        fun permission(vararg permissions: String): PermissionBuilder = PermissionX.init(activity).permissions(*permissions)
    }
}
