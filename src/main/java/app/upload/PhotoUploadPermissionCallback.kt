/*
 * Serves as both the permission-request callback and the image-pick result callback for a
 * PhotoUploadBridge. When every permission is granted, the bridge launches the camera. Otherwise
 * the bridge reports the permission tip string as an error. A picked image becomes a file that is
 * either compressed or uploaded directly, and a cancelled pick is reported as a cancel.
 */
package app.upload

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AppCompatActivity
import com.jalrevo.lib.bridge.BaseBridge
import com.jalrevo.lib.bridgewrapper.photo.upload.PhotoUploadBridge
import com.permissionx.guolindev.callback.RequestCallback

class PhotoUploadPermissionCallback(
    private val bridge: PhotoUploadBridge,
    private val activity: AppCompatActivity,
    private val param: PhotoUploadBridge.PhotoUploadParam
) : RequestCallback, ActivityResultCallback<Uri?> {

    override fun onActivityResult(result: Uri?) {
        // A null Uri means nothing was picked. Otherwise the Uri's string form is the path handed
        // to the bridge.
        val path = result?.toString()
        if (path != null) {
            // A content:// pick is copied to the cache first; it is compressed first only when
            // the bridge asks for it.
            val file = bridge.getFileFromPath(activity, path)
            if (bridge.shouldCompress()) {
                bridge.compressImage(activity, file, param)
            } else {
                bridge.uploadPhoto(file.absolutePath, param)
            }
        } else {
            BaseBridge.callbackCancel(bridge)
        }
        // The pick launcher is unregistered after every result, whether a path came back or not.
        bridge.pickLauncher?.unregister()
    }

    override fun onResult(
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        // Any denied permission sends the error path, even if others were granted.
        if (allGranted) {
            bridge.launchCamera(activity, param)
        } else {
            bridge.callbackError(activity.getString(app.resources.R.string.apply_permission_tips))
        }
    }
}
