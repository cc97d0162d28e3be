package app.credit.loan

import app.cache.CreditRepository
import com.galviza.jalrevo.credit.bean.req.QueryBusinessConfigReq

public suspend fun businessConfigQuery(list: List<String>): BaseBean<QueryBusinessConfigResp> {
    val apiService = CreditRepository.ApiInstanceHolder.getInstance().apiService
    // The list is wrapped as given; an empty list is passed on, not rejected.
    val req = QueryBusinessConfigReq(list)
    val result = apiService.queryBusinessConfigForMVVM(req)
    return result
}
