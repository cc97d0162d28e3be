package account.api.coroutine

import util.CommonUtils
import com.galviza.jalrevo.account.bean.req.CheckSecurityVerifyMethodReq

/**
 * The body goes straight to the account service, with no checks.
 */
suspend fun checkSecurityVerifyMethodCall(body: CheckSecurityVerifyMethodReq) =
    CommonUtils.getAccountService().checkSecurityVerifyMethod(body)
