package app.api.calls

import app.cache.CreditRepository
import com.galviza.jalrevo.credit.bean.req.CLInitReq
import kotlin.coroutines.Continuation

suspend fun clInitApplyCoroutine(req: CLInitReq): Any {
    return CreditRepository.getInstance().apiService.clInitApplyV2(req)
}

/**
 * The clInitApplyCoroutine request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class ClInitApplyCoroutine(private val req: CLInitReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = clInitApplyCoroutine(req)
}
