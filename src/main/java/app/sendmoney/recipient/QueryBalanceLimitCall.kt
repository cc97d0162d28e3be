package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import com.galviza.jalrevo.send_money.bean.ConfigReq

/**
 * 查询余额与限额
 */
suspend fun QueryBalanceLimitCall(request: ConfigReq) = SendMoneyApis.sendMoneyService.let {
    (it.service as SendMoneyApiService).queryBalanceAndLimitMvvm(request)
}
