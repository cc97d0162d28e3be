package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import kotlin.coroutines.Continuation

/**
 * Forwards the request unchanged to queryDialogConfig; callable only from coroutines.
 */
suspend fun dialogConfig(
    request: com.galviza.jalrevo.common.export.bean.req.DialogConfigSettingsReq,
) = SendMoneyApis.service.queryDialogConfig(request)

/**
 * The dialogConfig request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class DialogConfigCall(private val request: com.galviza.jalrevo.common.export.bean.req.DialogConfigSettingsReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = dialogConfig(request)
}
