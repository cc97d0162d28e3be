/*
 * Checks the phone-change code through the checkSmsCodeV2 endpoint.
 */
package app.account.presenter

import util.CommonUtils
import com.galviza.jalrevo.core.bean.req.SmsActionReq

suspend fun verifyChangePhoneSms(req: SmsActionReq) =
    CommonUtils.getAccountService().checkSmsCodeV2(req)
