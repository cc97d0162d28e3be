package app.upload

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AppCompatActivity
import com.jalrevo.lib.bridge.BaseBridge
import com.jalrevo.lib.bridgewrapper.photo.upload.PhotoUploadBridge
import com.permissionx.guolindev.callback.RequestCallback

/**
 * Handles both the permission request result (camera) and the picker result (Uri).
 */
class PhotoUploadPermissionCallback(
    private val bridge: PhotoUploadBridge,
    private val activity: AppCompatActivity,
    private val param: PhotoUploadBridge.PhotoUploadParam
) : RequestCallback, ActivityResultCallback<Uri?> {

    override fun onActivityResult(result: Uri?) {
        val path = result?.toString()
        // A null Uri means nothing was picked, which is reported as a cancel rather than a
        // failure.
        if (path != null) {
            bridge.uploadPhoto(activity, bridge.resolveFilePath(activity, path), param)
        } else {
            BaseBridge.callbackCancel(bridge)
        }
        // Unregisters after every result, so a later pick needs a freshly registered launcher.
        bridge.pickLauncher?.unregister()
    }

    override fun onResult(
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        // The camera opens only if every requested permission was granted.
        if (allGranted) {
            bridge.launchCamera(activity, param)
        } else {
            bridge.callbackFailure(activity.getString(app.resources.R.string.apply_permission_tips))
        }
    }
}
