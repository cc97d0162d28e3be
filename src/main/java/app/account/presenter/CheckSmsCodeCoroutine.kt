package app.account.presenter

import util.CommonUtils
import com.galviza.jalrevo.core.bean.req.SmsActionReq

//验证短信验证码
suspend fun checkSmsCodeCoroutine(
    req: SmsActionReq
): Any? {
    // Exceptions from the service call propagate unchanged to the caller.
    return CommonUtils.getAccountService().checkSmsCodeV2(req)
}
