package app.credit.loan

import com.galviza.jalrevo.credit.bean.rsp.QueryDataInfoResp
import app.cache.CreditRepository
import kotlin.coroutines.Continuation

public suspend fun loanHomeDataClPhoneQuery(): QueryDataInfoResp {
    val apiService = CreditRepository.ApiInstanceHolder.getInstance().apiService
    // Same result type as loanHomeDataQuery, but always sends the fixed "HIRE_PURCHASE" argument.
    val result = apiService.queryLoanHomeDataInfoForMVVMCLPhone("HIRE_PURCHASE")
    return result
}

/**
 * The loanHomeDataClPhoneQuery request as a suspend block for the view-model launchers. Both arguments
 * (arity and completion) belong to the compiled form and are unused.
 */
class LoanHomeDataClPhoneQuery(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = loanHomeDataClPhoneQuery()
}
