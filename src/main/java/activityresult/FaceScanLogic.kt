package activityresult

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import android.provider.Settings
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.galviza.jalrevo.core.callback.Argument0Callback
import com.galviza.jalrevo.core.callback.Argument1Callback
import com.galviza.jalrevo.core.callback.CustomActionCallback
import com.galviza.jalrevo.core.init.LivenessTask
import com.galviza.jalrevo.core.util.ScanFaceLogicUtil

/**
 * Runtime permission launcher of a screen (camera for the face scan, and the like). It registers
 * on the caller, so it must be created before the caller is started. A refusal that may still be
 * explained goes to onRationale with a request that asks again; a refusal for good goes to
 * onDenied with a request that opens the app's settings page and checks again on return.
 */
class FaceScanLogic(private val caller: ActivityResultCaller) {

    private var permission: String? = null
    private var onGranted: Argument0Callback? = null
    private var onRationale: Argument1Callback<ContactPermissionRequest>? = null
    private var onDenied: Argument1Callback<ContactPermissionRequest>? = null

    private val permissionLauncher: ActivityResultLauncher<String> =
        caller.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            onResult(granted)
        }

    private val settingsLauncher: ActivityResultLauncher<Intent> =
        caller.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val activity = activity() ?: return@registerForActivityResult
            val asked = permission ?: return@registerForActivityResult
            if (ContextCompat.checkSelfPermission(activity, asked) == PackageManager.PERMISSION_GRANTED) {
                onGranted?.invoke()
            }
        }

    fun requestPermission(
        permission: String,
        onGranted: Argument0Callback,
        onRationale: Argument1Callback<ContactPermissionRequest>,
        onDenied: Argument1Callback<ContactPermissionRequest>,
    ) {
        this.permission = permission
        this.onGranted = onGranted
        this.onRationale = onRationale
        this.onDenied = onDenied
        permissionLauncher.launch(permission)
    }

    /**
     * Readies the face scan of the screen: the liveness SDK is set up (once per process) on
     * [handler], or at once without one, so a scan the screen starts later does not end as
     * "not initialised". The scan's results and back presses reach the screen through the
     * callbacks it passes when it starts the scan ([resultCallback], [backAction]); none is called here.
     */
    fun init(
        handler: Handler?,
        resultCallback: ScanFaceLogicUtil.IScanFaceResultCallBack?,
        backAction: CustomActionCallback?,
    ) {
        val application = activity()?.application ?: return
        val setUp = Runnable { LivenessTask.initLiveness(application) }
        if (handler != null) handler.post(setUp) else setUp.run()
    }

    private fun onResult(granted: Boolean) {
        val asked = permission ?: return
        if (granted) {
            onGranted?.invoke()
            return
        }
        val activity = activity() ?: return
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, asked)) {
            onRationale?.invoke(ContactPermissionRequest { permissionLauncher.launch(asked) })
        } else {
            onDenied?.invoke(ContactPermissionRequest {
                settingsLauncher.launch(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.fromParts("package", activity.packageName, null))
                )
            })
        }
    }

    private fun activity(): Activity? = when (caller) {
        is Activity -> caller
        is Fragment -> caller.activity
        else -> null
    }
}
