package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import com.galviza.jalrevo.send_money.bean.req.TransferBankChannelInfoReq

/**
 * Direct service call. Failures and exceptions reach the caller unchanged.
 */
internal suspend fun transferChannelInfoCall(request: TransferBankChannelInfoReq): CommonResult =
    (SendMoneyApis.sendMoneyService.service as SendMoneyApiService).getChannelInfo(request)
