package app.sendmoney.recipient

import app.sendmoney.api.AppCaches
import com.galviza.jalrevo.send_money.api.calvabex.IApiCalvaBexService
import com.galviza.jalrevo.send_money.bean.req.calvabex.QrCodeOrderResultReq
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.coroutineScope

internal suspend fun CoroutineScope.qrCodeOrderResultCall(orderId: String) {
    // Failures are swallowed and the response is discarded, so callers get nothing back.
    runCatching {
        (AppCaches.cache.service as IApiCalvaBexService).qrCodeOrderResult(
            QrCodeOrderResultReq(orderId)
        )
    }
}

/**
 * The QR order result query as a suspend block; it runs in its own scope. The last argument is
 * the unused completion of the compiled form.
 */
class QrCodeOrderResultCall(private val orderId: String, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = coroutineScope { qrCodeOrderResultCall(orderId) }
}
