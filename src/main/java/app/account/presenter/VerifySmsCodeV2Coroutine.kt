/*
 * Submits an SMS code check request through the account service's checkSmsCodeV2.
 */
package app.account.presenter

import util.CommonUtils
import com.galviza.jalrevo.core.bean.req.SmsActionReq

suspend fun verifySmsCodeV2Coroutine(req: SmsActionReq): Any? {
    return CommonUtils.getAccountService().checkSmsCodeV2(req)
}
