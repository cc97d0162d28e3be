package app.credit.loan

import app.cache.CreditRepository.ApiInstanceHolder
import com.galviza.jalrevo.credit.bean.req.CLOpenAccountReq
import kotlin.coroutines.Continuation

/**
 * req is forwarded unchanged; nothing is validated or caught here.
 */
internal suspend fun velleLixOpener(req: CLOpenAccountReq) = ApiInstanceHolder.getInstance().service
    .openVelleLixV2(req)

/**
 * The velleLixOpener request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class VelleLixOpener(private val req: CLOpenAccountReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = velleLixOpener(req)
}
