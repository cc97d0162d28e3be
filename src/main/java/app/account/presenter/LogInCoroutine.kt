package app.account.presenter

import util.CommonUtils
import com.galviza.jalrevo.account.bean.LogInReq

/**
 * Returns the raw logIn response; no success check happens here.
 */
suspend fun logInCoroutine(loginRequest: LogInReq): Any? {
    val accountService = CommonUtils.getAccountService()
    return accountService.logIn(loginRequest)
}
