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
