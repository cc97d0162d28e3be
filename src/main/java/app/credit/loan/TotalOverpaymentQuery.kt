package app.credit.loan

import com.galviza.jalrevo.credit.bean.resp.OcTotalOverpaymentResp
import app.cache.CreditRepository
import kotlin.coroutines.Continuation

/**
 * Nothing is computed here; the total comes back exactly as apiService returns it.
 */
public suspend fun totalOverpaymentQuery(): OcTotalOverpaymentResp {
    val apiService = CreditRepository.ApiInstanceHolder.getInstance().apiService
    val result = apiService.getTotalOverpayment()
    return result
}

/**
 * The totalOverpaymentQuery request as a suspend block for the view-model launchers. Both arguments
 * (arity and completion) belong to the compiled form and are unused.
 */
class TotalOverpaymentQuery(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = totalOverpaymentQuery()
}
