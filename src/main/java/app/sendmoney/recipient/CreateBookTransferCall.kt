/*
 * Submits a schedule-transfer request to the API's createBookTransfer endpoint and returns
 * whatever that suspend call returns, unchanged.
 */
package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.bean.req.ScheduleTransferForBankUnstableOrderReq

object CreateBookTransferCall {
    suspend operator fun invoke(request: ScheduleTransferForBankUnstableOrderReq) = SendMoneyApis.getSendMoneyService().apiService.createBookTransfer(request)
}
