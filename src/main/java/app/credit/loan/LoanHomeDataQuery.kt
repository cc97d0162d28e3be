package app.credit.loan

import com.galviza.jalrevo.credit.bean.rsp.QueryDataInfoResp
import app.cache.CreditRepository
import kotlin.coroutines.Continuation

/**
 * The result is returned as is; callers must inspect the response themselves.
 */
public suspend fun loanHomeDataQuery(): QueryDataInfoResp {
    val apiService = CreditRepository.ApiInstanceHolder.getInstance().apiService
    val result = apiService.queryLoanHomeDataInfoForMVVM()
    return result
}

/**
 * The loanHomeDataQuery request as a suspend block for the view-model launchers. Both arguments
 * (arity and completion) belong to the compiled form and are unused.
 */
class LoanHomeDataQuery(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = loanHomeDataQuery()
}
