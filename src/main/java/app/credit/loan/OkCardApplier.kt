package app.credit.loan

import app.cache.CreditRepository.ApiInstanceHolder
import com.galviza.jalrevo.credit.bean.req.OcApplyReq

/**
 * req is forwarded unchanged; nothing is checked before it is sent.
 */
internal suspend fun okCardApplier(req: OcApplyReq) = ApiInstanceHolder.getInstance().service
    .applyOkCardV2(req)
