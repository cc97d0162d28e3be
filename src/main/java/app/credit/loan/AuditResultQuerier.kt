package app.credit.loan

import app.cache.CreditRepository.ApiInstanceHolder
import com.galviza.jalrevo.credit.bean.req.CLQueryApplyAuditResultReq
import kotlin.coroutines.Continuation

/**
 * applyId may be null and is wrapped without a check.
 */
internal suspend fun auditResultQuerier(applyId: String?) = CLQueryApplyAuditResultReq(applyId)
    .let { ApiInstanceHolder.getInstance().service.queryApplyAuditResult(it) }

/**
 * The auditResultQuerier request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class AuditResultQuerier(private val applyId: String?, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = auditResultQuerier(applyId)
}
