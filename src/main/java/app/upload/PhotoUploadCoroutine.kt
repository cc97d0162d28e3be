package app.upload

import android.net.Uri
import android.util.Log
import androidx.activity.ComponentActivity
import callbacks2.CallbackDispatcher
import app.device.CommonUtils
import app.dom.ApiResponseCallback
import com.jalrevo.lib.bridgewrapper.photo.upload.PhotoMultipleUploadBridge
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Uploads one picked image and returns an entry for it; every failure path, including exceptions
 * other than cancellation, returns an entry with success false and a null URL instead of throwing.
 */
suspend fun photoUploadCoroutine(
    path: String,
    activity: ComponentActivity,
    uploadParam: PhotoMultipleUploadBridge.PhotoMultipleUploadParam,
    bridge: PhotoMultipleUploadBridge,
): PhotoMultipleUploadBridge.PhotoMultipleUploadEntry { 
    try {
        // A null result means the image could not be loaded from the Uri, so no upload is
        // attempted.
        val compressImage: File? = CommonUtils.loadUriImage(activity, Uri.parse(path))
        if (compressImage == null) {
            return PhotoMultipleUploadBridge.PhotoMultipleUploadEntry(path, false, null)
        }
        var uploadFs = File(path)
        if (compressImage.absolutePath != null)  {
            uploadFs = PhotoMultipleUploadBridge.resolveFile(bridge, activity, path)
        } else {
            bridge.fail(Throwable("fail"))
        }
        // Suspends until the upload callback resumes with the uploaded file's URL
        val url = suspendCancellableCoroutine<String?> { continuation ->
            ApiResponseCallback.uploadToS3(
                uploadFs, uploadParam.private ?: false,
                false, CallbackDispatcher(continuation, 23)
            )
        }
        // An empty URL counts as a failed upload, the same as null.
        return if (!url.isNullOrEmpty()) {
            PhotoMultipleUploadBridge.PhotoMultipleUploadEntry(path, true, url)
        } else {
            PhotoMultipleUploadBridge.PhotoMultipleUploadEntry(path, false, null)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.e("TAG", "Error uploading photo: $path", e)
        return PhotoMultipleUploadBridge.PhotoMultipleUploadEntry(path, false, null)
    }
}
