/*
 * Checks the sign-up code through checkSmsCodeV2, the same endpoint that the phone-change check
 * uses.
 */
package app.account.presenter

import util.CommonUtils
import com.galviza.jalrevo.core.bean.req.SmsActionReq

suspend fun verifySignUpSms(req: SmsActionReq) =
    CommonUtils.getAccountService().checkSmsCodeV2(req)
