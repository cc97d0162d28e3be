package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import com.galviza.jalrevo.send_money.bean.req.TransferBankEntranceReq

/**
 * Returns the entrance query result as is, with no caching or error mapping.
 */
internal suspend fun transferEntranceCall(request: TransferBankEntranceReq): CommonResult =
    (SendMoneyApis.sendMoneyService.service as SendMoneyApiService).showTransferEntrance(request)
