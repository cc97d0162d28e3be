package app.credit.loan

import com.galviza.jalrevo.credit.bean.resp.OcSkipOneLoopResp
import app.cache.CreditRepository
import kotlin.coroutines.Continuation

/**
 * Passes the result through unchanged; any exception from the call reaches the caller.
 */
public suspend fun skipOneLoopQuery(): OcSkipOneLoopResp {
    val apiService = CreditRepository.ApiInstanceHolder.getInstance().apiService
    val result = apiService.querySkipOneLoopForMVVM()
    return result
}

/**
 * The skipOneLoopQuery request as a suspend block for the view-model launchers. Both arguments
 * (arity and completion) belong to the compiled form and are unused.
 */
class SkipOneLoopQuery(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = skipOneLoopQuery()
}
