package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import kotlin.coroutines.Continuation

/**
 * Reports a click on a recently scheduled transfer.
 */
suspend fun scheduleTransferClickSuspend(transferId: String?): CommonResult? =
    (SendMoneyApis.getSendMoneyService().api as SendMoneyApiService).clickRecentlyScheduleTransfer(transferId)

/**
 * The scheduleTransferClickSuspend request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class ScheduleTransferClickSuspend(private val transferId: String?, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = scheduleTransferClickSuspend(transferId)
}
