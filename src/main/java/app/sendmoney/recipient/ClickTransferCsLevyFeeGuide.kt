package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService

/**
 * Calls [SendMoneyApiService.clickTransferCsLevyFeeGuide].
 */
suspend fun clickTransferCsLevyFeeGuide() =
    SendMoneyApis.sendMoneyService.service.clickTransferCsLevyFeeGuide()
