/*
 * Checks a login password with the account service; the second argument is always false.
 */
package account.api.coroutine

import util.CommonUtils

suspend fun checkLoginPasswordCall(password: String) =
        CommonUtils.getAccountService().checkLoginPassword(password, false)
