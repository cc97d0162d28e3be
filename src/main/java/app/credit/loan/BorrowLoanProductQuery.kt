package app.credit.loan

import com.galviza.jalrevo.credit.bean.resp.CLQueryBorrowLoanProductResp
import app.cache.CreditRepository
import kotlin.coroutines.Continuation

/**
 * No caching here: every call invokes apiService again and returns its result.
 */
public suspend fun borrowLoanProductQuery(): CLQueryBorrowLoanProductResp {
    val apiService = CreditRepository.ApiInstanceHolder.getInstance().apiService
    val result = apiService.queryBorrowLoanProduct()
    return result
}

/**
 * The borrowLoanProductQuery request as a suspend block for the view-model launchers. Both arguments
 * (arity and completion) belong to the compiled form and are unused.
 */
class BorrowLoanProductQuery(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = borrowLoanProductQuery()
}
