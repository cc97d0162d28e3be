package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.send_money.api.SendMoneyApiService

/**
 * Queries the recipient labels for the given business type.
 */
suspend fun recipientLabelSuspend(businessType: Int?): CommonResult =
    (SendMoneyApis.getSendMoneyService().api as SendMoneyApiService).queryRecipientLabel(businessType)
