package app.network.requests

import app.cashin.ApiServices
import com.galviza.jalrevo.cash_in.network.IRechargeService

/**
 * 查询取现订单详情。
 * 参数: orderNo.
 */
suspend fun CashOutDetailQuery(orderNo: String?): Any? {
    // Unchecked cast: throws ClassCastException if the shared service is not an IRechargeService.
    val service = ApiServices.service as IRechargeService
    return service.queryCashOutDetailMvvm(orderNo)
}
