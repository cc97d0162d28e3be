package app.network.requests

import com.galviza.jalrevo.core.bean.req.PreviewPayInfoV2Req
import com.galviza.jalrevo.core.network.PayApiService
import app.bridge.NetworkClients as PayApiHolder

/**
 * Passes previewReq unchanged to queryPreviewPayInfoV2New on payService.
 */
suspend fun queryPreviewPayInfoV2(previewReq: PreviewPayInfoV2Req): Any? {
    return (PayApiHolder.instance.payService as PayApiService).queryPreviewPayInfoV2New(previewReq)
}
