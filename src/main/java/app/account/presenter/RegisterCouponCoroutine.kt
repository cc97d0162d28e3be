package app.account.presenter

import util.CommonUtils
import com.galviza.jalrevo.account.bean.req.SignUpSuccessCouponReq

/**
 * Suspend wrapper asking the account service for the sign-up coupon.
 */
suspend fun registerCouponCoroutine(req: SignUpSuccessCouponReq) =
    CommonUtils.getAccountService().queryRegisterCouponV2(req)
