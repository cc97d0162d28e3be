package app.sendmoney.recipient

import app.sendmoney.api.AppCaches
import com.galviza.jalrevo.send_money.api.calvabex.IApiCalvaBexService
import com.galviza.jalrevo.send_money.bean.req.calvabex.QrCodeOrderResultReq
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.qrCodeOrderResultCall(orderId: String) {
    // Failures are swallowed and the response is discarded, so callers get nothing back.
    runCatching {
        (AppCaches.cache.service as IApiCalvaBexService).qrCodeOrderResult(
            QrCodeOrderResultReq(orderId)
        )
    }
}
