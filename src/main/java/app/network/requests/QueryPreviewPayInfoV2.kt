package app.network.requests

import com.galviza.jalrevo.core.bean.req.PreviewPayInfoV2Req
import com.galviza.jalrevo.core.network.PayApiService
import app.bridge.NetworkClients as PayApiHolder
import kotlin.coroutines.Continuation

/**
 * Passes previewReq unchanged to queryPreviewPayInfoV2New on payService.
 */
suspend fun queryPreviewPayInfoV2(previewReq: PreviewPayInfoV2Req): Any? {
    return (PayApiHolder.instance.payService as PayApiService).queryPreviewPayInfoV2New(previewReq)
}

/**
 * The queryPreviewPayInfoV2 request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class QueryPreviewPayInfoV2(private val previewReq: PreviewPayInfoV2Req, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = queryPreviewPayInfoV2(previewReq)
}
