package app.credit.loan

import app.cache.CreditRepository.ApiInstanceHolder
import com.galviza.jalrevo.credit.bean.req.OcApplyReq
import kotlin.coroutines.Continuation

/**
 * req is forwarded unchanged; nothing is checked before it is sent.
 */
internal suspend fun okCardApplier(req: OcApplyReq) = ApiInstanceHolder.getInstance().service
    .applyOkCardV2(req)

/**
 * The okCardApplier request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class OkCardApplier(private val req: OcApplyReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = okCardApplier(req)
}
