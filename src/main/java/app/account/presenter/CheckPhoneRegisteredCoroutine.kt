/*
 * Asks the account service whether the given phone string is registered.
 */
package app.account.presenter

import util.CommonUtils

suspend fun checkPhoneRegistered(phone: String) =
    CommonUtils.getAccountService().checkPhoneIsReg(phone)
