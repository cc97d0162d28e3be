package app.credit.loan

import com.galviza.jalrevo.credit.bean.LoanHomeDataInfoV2
import com.galviza.jalrevo.core.bean.CommonBeanResult
import app.cache.CreditRepository
import kotlin.coroutines.Continuation

/**
 * Returns the V2 response type, not the QueryDataInfoResp of loanHomeDataQuery.
 */
public suspend fun loanHomeDataV2Query(): CommonBeanResult<LoanHomeDataInfoV2> {
    val apiService = CreditRepository.ApiInstanceHolder.getInstance().apiService
    val result = apiService.queryLoanHomeDataInfoV2ForMVVM()
    return result
}

/**
 * The loanHomeDataV2Query request as a suspend block for the view-model launchers. Both arguments
 * (arity and completion) belong to the compiled form and are unused.
 */
class LoanHomeDataV2Query(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = loanHomeDataV2Query()
}
