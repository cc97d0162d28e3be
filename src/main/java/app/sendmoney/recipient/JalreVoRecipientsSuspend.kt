package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.send_money.api.SendMoneyApiService

/**
 * Queries the matched JalreVo recipients.
 */
suspend fun jalreVoRecipientsSuspend(): CommonResult =
    (SendMoneyApis.getSendMoneyService().api as SendMoneyApiService)
        .matchJalreVoRecipients(1)
