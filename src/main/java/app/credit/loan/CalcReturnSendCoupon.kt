package app.credit.loan

import app.cache.CreditRepository
import com.galviza.jalrevo.credit.bean.req.CLCalcReturnSendCouponReq

/**
 * The caller builds the request; it is forwarded here without any change.
 */
public suspend fun calcReturnSendCoupon(req: CLCalcReturnSendCouponReq): BaseBean<LoanNewCouponInfo> {
    val apiService = CreditRepository.ApiInstanceHolder.getInstance().apiService
    val result = apiService.calcReturnSendCouponForMVVM(req)
    return result
}
