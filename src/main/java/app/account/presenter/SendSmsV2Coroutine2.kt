/*
 * Sends an SMS action request through the account service's sendSmsNewV2.
 */
package app.account.presenter

import util.CommonUtils
import com.galviza.jalrevo.core.bean.req.SmsActionReq

suspend fun sendSmsV2Coroutine2(req: SmsActionReq): Any? {
    return CommonUtils.getAccountService().sendSmsNewV2(req)
}
