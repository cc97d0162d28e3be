/*
 * Uploads every path in the param's list concurrently, one photoUploadCoroutine per path, inside a
 * coroutineScope. Once all entries are in, it switches to the main dispatcher and hands them with
 * the bridge to UploadPhotosContinuation. A null param or null list yields an empty entry list. An
 * exception escaping the uploads is printed and reported on the main thread through
 * ReportUploadErrorContinuation.
 */
package app.upload

import androidx.activity.ComponentActivity
import com.jalrevo.lib.bridgewrapper.photo.upload.PhotoMultipleUploadBridge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun multiPhotoUploadCoroutine(
    param: PhotoMultipleUploadBridge.PhotoMultipleUploadParam?,
    activity: ComponentActivity,
    bridge: PhotoMultipleUploadBridge
) = coroutineScope {
    try {
        val betting = mutableListOf<Deferred<PhotoMultipleUploadBridge.PhotoMultipleUploadEntry>>()
        val paths = param?.list
        if (param != null && paths != null) {
            // Each async child runs in this scope, so all uploads proceed at once.
            paths.forEach { parameter ->
                betting += async { photoUploadCoroutine(parameter, activity, param, bridge) }
            }
        }
        // Entries come back in the same order as the paths were listed.
        val images = betting.awaitAll()
        withContext(
            Dispatchers.Main,
            UploadPhotosContinuation(bridge, images, null) as suspend CoroutineScope.() -> Unit
        )
    } catch (e: Exception) {
        e.printStackTrace()
        withContext(
            Dispatchers.Main,
            ReportUploadErrorContinuation(bridge, e, null) as suspend CoroutineScope.() -> Unit
        )
    }
}

/**
 * The multiPhotoUploadCoroutine request as a suspend block for the view-model launchers.
 */
class MultiPhotoUploadCoroutine(private val param: PhotoMultipleUploadBridge.PhotoMultipleUploadParam?, private val activity: ComponentActivity, private val bridge: PhotoMultipleUploadBridge) : suspend () -> Any? {
    override suspend fun invoke(): Any? = multiPhotoUploadCoroutine(param, activity, bridge)
}
