package app.credit.loan

import app.cache.CreditRepository.ApiInstanceHolder
import com.galviza.jalrevo.credit.bean.req.CLOpenAccountReq

/**
 * req is forwarded unchanged; nothing is validated or caught here.
 */
internal suspend fun velleLixOpener(req: CLOpenAccountReq) = ApiInstanceHolder.getInstance().service
    .openVelleLixV2(req)
