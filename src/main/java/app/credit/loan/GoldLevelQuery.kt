package app.credit.loan

import com.galviza.jalrevo.credit.bean.resp.OcGoldCardLevelResp
import app.cache.CreditRepository
import kotlin.coroutines.Continuation

/**
 * Holds no state; each call fetches apiService from the holder again.
 */
public suspend fun goldLevelQuery(): OcGoldCardLevelResp {
    val apiService = CreditRepository.ApiInstanceHolder.getInstance().apiService
    val result = apiService.getGoldLevel()
    return result
}

/**
 * The goldLevelQuery request as a suspend block for the view-model launchers. Both arguments
 * (arity and completion) belong to the compiled form and are unused.
 */
class GoldLevelQuery(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = goldLevelQuery()
}
