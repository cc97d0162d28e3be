package app.betting.requests

import teller.api.TellerApiHolder
import com.galviza.jalrevo.teller.bean.QtQuotaCheckReq
import com.galviza.jalrevo.teller.business.IApiTellerService
import kotlin.coroutines.Continuation

/**
 * Nothing is sent until the returned suspend block is invoked.
 */
fun quickTellerQuotaCheck(requestBean: QtQuotaCheckReq) =
    suspend {
        (TellerApiHolder.instance.service as IApiTellerService).quickTellerQuotaCheck(requestBean)
    }

/**
 * The quickTellerQuotaCheck request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class QuickTellerQuotaCheck(private val requestBean: QtQuotaCheckReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = quickTellerQuotaCheck(requestBean).invoke()
}
