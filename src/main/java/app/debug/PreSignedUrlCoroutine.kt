package app.debug

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.bean.req.GetS3PreSignedUrl
import com.galviza.jalrevo.core.manager.FileUploadManager
import com.galviza.jalrevo.core.network.PayApiService

/**
 * Returns the pre-signed upload URL for fp, or "" when the request reports failure or gives no body.
 */
suspend fun requestPreSignedUrl(fp: String): String {
    (NetworkClients.instance.service as PayApiService).generatePreSignedUrlForUploadMvvm(
        GetS3PreSignedUrl().apply {
            bucketName = FileUploadManager.getBucketName(true)
            filePath = fp
            permission = 1
            contentType = "application/octet-stream"
            // 1000L * 60 * 60 = 3,600,000, which is one hour if counted in milliseconds.
            expiration = 1000L * 60 * 60
        }
    ).let { rsp ->
        return if (rsp != null && rsp.isSuccess) {
            // Throws NullPointerException if a successful response has null data.
            rsp.data!!
        } else {
            ""
        }
    }
}

/**
 * [requestPreSignedUrl] as the suspend block the log uploader calls for each file (kind 2, the only
 * one built); the last argument is the unused completion of the compiled form.
 */
class PreSignedUrlCoroutine(@JvmField val kind: Int, completion: kotlin.coroutines.Continuation<Any?>?) : suspend (String) -> String {
    override suspend fun invoke(fp: String): String = requestPreSignedUrl(fp)
}
