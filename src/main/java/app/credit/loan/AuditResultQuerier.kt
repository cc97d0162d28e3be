package app.credit.loan

import app.cache.CreditRepository.ApiInstanceHolder
import com.galviza.jalrevo.credit.bean.req.CLQueryApplyAuditResultReq

/**
 * applyId may be null and is wrapped without a check.
 */
internal suspend fun auditResultQuerier(applyId: String?) = CLQueryApplyAuditResultReq(applyId)
    .let { ApiInstanceHolder.getInstance().service.queryApplyAuditResult(it) }
