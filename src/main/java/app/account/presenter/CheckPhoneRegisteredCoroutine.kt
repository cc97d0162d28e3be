package app.account.presenter

import app.account.util.CommonUtils

/**
 * Same service call as checkPhoneRegisteredByReq, which sends req.phoneNo.
 */
suspend fun checkPhoneRegistered(phone: String) =
    CommonUtils.getAccountService().checkPhoneIsReg(phone)
