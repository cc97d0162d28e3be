package app.api.calls

import app.cache.CreditRepository
import com.galviza.jalrevo.credit.bean.req.CLInitReq

suspend fun clInitApplyCoroutine(req: CLInitReq): Any {
    return CreditRepository.getInstance().apiService.clInitApplyV2(req)
}
