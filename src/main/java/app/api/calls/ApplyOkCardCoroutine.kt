package app.api.calls

import app.cache.CreditRepository
import com.galviza.jalrevo.credit.bean.req.OcApplyReq
import kotlin.coroutines.Continuation

suspend fun applyOkCardCoroutine(req: OcApplyReq): Any {
    return CreditRepository.getInstance().apiService.applyOkCardV2(req)
}

/**
 * The applyOkCardCoroutine request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class ApplyOkCardCoroutine(private val req: OcApplyReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = applyOkCardCoroutine(req)
}
