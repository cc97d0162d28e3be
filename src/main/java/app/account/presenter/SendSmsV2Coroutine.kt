/*
 * Sends the request to sendSmsNewV2 and returns that response unchanged.
 */
package app.account.presenter

import util.CommonUtils
import com.galviza.jalrevo.core.bean.req.SmsActionReq

suspend fun sendSmsV2(req: SmsActionReq) = CommonUtils.getAccountService().sendSmsNewV2(req)
