package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.bean.ConfigReq

/**
 * 查询余额和限额
 */
suspend fun appqueryBalanceAndLimitNew(req: ConfigReq) =
    SendMoneyApis.sendMoneyService.service.queryBalanceAndLimitMvvm(req)
