/*
 * Sends a login request to the account service and returns its untyped result.
 */
package app.account.presenter

import util.CommonUtils
import com.galviza.jalrevo.account.bean.LogInReq

 suspend fun logInSuspendFunction(req: LogInReq?): Any? {
    return CommonUtils.getAccountService().logIn(req)
}
