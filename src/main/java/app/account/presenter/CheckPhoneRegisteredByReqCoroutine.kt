/*
 * Asks the account service whether req.phoneNo is registered. All other request fields are
 * ignored.
 */
package app.account.presenter

import util.CommonUtils
import com.galviza.jalrevo.core.bean.req.SmsActionReq

suspend fun checkPhoneRegisteredByReq(req: SmsActionReq) =
    CommonUtils.getAccountService().checkPhoneIsReg(req.phoneNo)
