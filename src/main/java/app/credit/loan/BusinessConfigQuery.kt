package app.credit.loan

import com.galviza.jalrevo.core.bean.CommonBeanResult
import app.cache.CreditRepository
import com.galviza.jalrevo.credit.bean.req.QueryBusinessConfigReq
import kotlin.coroutines.Continuation

public suspend fun businessConfigQuery(list: List<String>): CommonBeanResult<MutableMap<String, String>> {
    val apiService = CreditRepository.ApiInstanceHolder.getInstance().apiService
    // The list is wrapped as given; an empty list is passed on, not rejected.
    val req = QueryBusinessConfigReq(list)
    val result = apiService.queryBusinessConfigForMVVM(req)
    return result
}

/**
 * The businessConfigQuery request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class BusinessConfigQuery(private val list: List<String>, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = businessConfigQuery(list)
}
