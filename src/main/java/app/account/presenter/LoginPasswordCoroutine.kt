/*
 * Runs preCheckPhone on the account service with the given mobile number and password, and returns
 * its result.
 */
package app.account.presenter

import app.drawee.AppUtils2.preCheckPhone
import util.CommonUtils

suspend fun loginPasswordCoroutine(mobile: String, password: String): Any? {
    val service = CommonUtils.getAccountService()
    return preCheckPhone(service, mobile, password)
}
