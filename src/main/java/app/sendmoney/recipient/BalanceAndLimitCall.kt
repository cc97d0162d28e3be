package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import com.galviza.jalrevo.send_money.bean.ConfigReq

/**
 * Direct service call. Failures and exceptions go to the caller untouched.
 */
internal suspend fun balanceAndLimitCall(request: ConfigReq): CommonResult =
    (SendMoneyApis.sendMoneyService.service as SendMoneyApiService).queryBalanceAndLimitMvvm(request)
