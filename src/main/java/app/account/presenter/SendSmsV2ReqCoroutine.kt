package app.account.presenter

import util.CommonUtils
import com.galviza.jalrevo.core.bean.req.SmsActionReq

/**
 * Both this and sendSmsV2 forward the request to sendSmsNewV2.
 */
suspend fun sendSmsV2Req(req: SmsActionReq) =
    CommonUtils.getAccountService().sendSmsNewV2(req)
