package app.api.calls

import app.cache.CreditRepository
import com.galviza.jalrevo.credit.bean.req.OcApplyReq

suspend fun applyOkCardCoroutine(req: OcApplyReq): Any {
    return CreditRepository.getInstance().apiService.applyOkCardV2(req)
}
