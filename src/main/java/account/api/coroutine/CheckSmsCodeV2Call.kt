package account.api.coroutine

import com.galviza.jalrevo.core.bean.req.SmsActionReq
import util.CommonUtils

/**
 * The account service is looked up on every call and never cached here.
 */
suspend fun SmsActionReq.checkSmsCodeV2() =
    CommonUtils.getAccountService().checkSmsCodeV2(this)
