package account.api.coroutine

import com.galviza.jalrevo.core.bean.req.SmsActionReq
import util.CommonUtils

/**
 * Uses the same request type as checkSmsCodeV2, so one SmsActionReq can be passed to both.
 */
suspend fun SmsActionReq.sendSmsV2() =
    CommonUtils.getAccountService().sendSmsV2(this)
