/*
 * Passes the pin and password unchanged to the account service's no-token pin check.
 */
package app.account.presenter

import util.CommonUtils

suspend fun checkPinNoTokenCoroutine(pin: String, password: String): Any? {
    return CommonUtils.getAccountService().checkPinNoToken(pin, password)
}
