package app.account.presenter

import util.CommonUtils
import com.galviza.jalrevo.account.bean.req.SignUpSuccessCouponReq
import kotlin.coroutines.Continuation

/**
 * Suspend wrapper asking the account service for the sign-up coupon.
 */
suspend fun registerCouponCoroutine(req: SignUpSuccessCouponReq) =
    CommonUtils.getAccountService().queryRegisterCouponV2(req)

/**
 * The registerCouponCoroutine request as a suspend block for the presenter launchers.
 * The last argument is the unused completion of the compiled form.
 */
class RegisterCouponRequest(
    private val req: SignUpSuccessCouponReq,
    completion: Continuation<Any?>?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = registerCouponCoroutine(req)
}
