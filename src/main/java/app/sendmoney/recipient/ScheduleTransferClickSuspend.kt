package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.send_money.api.SendMoneyApiService

/**
 * Reports a click on a recently scheduled transfer.
 */
suspend fun scheduleTransferClickSuspend(transferId: String): CommonResult =
    (SendMoneyApis.getSendMoneyService().api as SendMoneyApiService).clickRecentlyScheduleTransfer(transferId)
