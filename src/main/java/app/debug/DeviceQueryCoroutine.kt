/*
 * Looks up the device by PhoneUtils.getUniqueId through the account service and catches anything
 * thrown. It then switches to the main thread to run DeviceTokenLoader with the result, or
 * ErrorToastCoroutine with the exception.
 */
package app.debug

import util.CommonUtils
import com.galviza.jalrevo.ui.activity.test.PushDiagnosticsActivity
import com.galviza.jalrevo.util.PhoneUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun queryDevice(activity: PushDiagnosticsActivity) {
    val result = runCatching {
        CommonUtils.getAccountService().queryDeviceMvvm(PhoneUtils.getUniqueId())
    }
    result.onSuccess {
        // The FCM token label is filled on the main thread.
        withContext(
            Dispatchers.Main,
            DeviceTokenLoader(it, null, activity) as suspend CoroutineScope.() -> Any?
        )
    }.onFailure { e ->
        withContext(
            Dispatchers.Main,
            ErrorToastCoroutine(e, null) as suspend CoroutineScope.() -> Any?
        )
    }
}
