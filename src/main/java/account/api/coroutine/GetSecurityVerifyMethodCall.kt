package account.api.coroutine

import util.CommonUtils
import com.galviza.jalrevo.account.bean.req.SecurityVerifyMethodReq
import com.galviza.jalrevo.core.base.BaseApplication

/**
 * Login state is read on every call to pick the logged-in or not-logged-in endpoint.
 */
suspend fun getSecurityVerifyMethodCall(body: SecurityVerifyMethodReq) = if (BaseApplication.hasLogin()) {
    CommonUtils.getAccountService().getSecurityVerifyMethod(body)
} else {
    CommonUtils.getAccountService().getSecurityVerifyMethodNotLogin(body)
}
