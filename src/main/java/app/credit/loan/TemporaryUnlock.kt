package app.credit.loan

import com.galviza.jalrevo.credit.bean.resp.TemporaryUnlockResp
import com.galviza.jalrevo.core.bean.CommonBeanResult
import app.cache.CreditRepository
import com.galviza.jalrevo.credit.bean.req.TemporaryUnlockReq
import kotlin.coroutines.Continuation

public suspend fun temporaryUnlock(loanNo: String?): CommonBeanResult<TemporaryUnlockResp> {
    val apiService = CreditRepository.ApiInstanceHolder.getInstance().apiService
    // The request is built empty, and only loanNo is set on it.
    val req = TemporaryUnlockReq().also { it.loanNo = loanNo }
    val result = apiService.queryTmpUnlock(req)
    return result
}

/**
 * The temporaryUnlock request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class TemporaryUnlock(private val loanNo: String?, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = temporaryUnlock(loanNo)
}
