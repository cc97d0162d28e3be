package app.credit.loan

import com.galviza.jalrevo.credit.bean.resp.CLCalcReturnSendCouponResp
import app.cache.CreditRepository
import com.galviza.jalrevo.credit.bean.req.CLCalcReturnSendCouponReq
import kotlin.coroutines.Continuation

/**
 * The caller builds the request; it is forwarded here without any change.
 */
public suspend fun calcReturnSendCoupon(req: CLCalcReturnSendCouponReq): CLCalcReturnSendCouponResp {
    val apiService = CreditRepository.ApiInstanceHolder.getInstance().apiService
    val result = apiService.calcReturnSendCouponForMVVM(req)
    return result
}

/**
 * The calcReturnSendCoupon request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class CalcReturnSendCoupon(private val req: CLCalcReturnSendCouponReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = calcReturnSendCoupon(req)
}
