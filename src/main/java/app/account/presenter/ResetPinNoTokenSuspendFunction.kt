/*
 * Sends a PIN reset request through the account service, choosing the endpoint from the current
 * login state.
 */
package app.account.presenter

import util.CommonUtils
import com.galviza.jalrevo.account.bean.req.ResetPinNoTokenReq
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.CommonResult

// Logged-in users reset through resetPinV2, others through the token-less endpoint.
 suspend fun resetPinNoTokenSuspendFunction(req: ResetPinNoTokenReq?): CommonResult? {
    // The login state is read on every call, so the same req can go to either endpoint.
    val isLogin = BaseApplication.hasLogin()
    return if (isLogin) {
        CommonUtils.getAccountService().resetPinV2(req)
    } else {
        CommonUtils.getAccountService().resetPinNoToken(req)
    }
}
