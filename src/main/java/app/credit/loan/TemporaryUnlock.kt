package app.credit.loan

import app.cache.CreditRepository
import com.galviza.jalrevo.credit.bean.req.TemporaryUnlockReq

public suspend fun temporaryUnlock(loanNo: String): BaseBean<TempUnlockResp> {
    val apiService = CreditRepository.ApiInstanceHolder.getInstance().apiService
    // The request is built empty, and only loanNo is set on it.
    val req = TemporaryUnlockReq().also { it.loanNo = loanNo }
    val result = apiService.queryTmpUnlock(req)
    return result
}
