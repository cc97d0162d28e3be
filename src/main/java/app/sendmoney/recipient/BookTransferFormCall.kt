/*
 * Asks the send-money service for the book-transfer form described by the request.
 */
package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis

suspend fun bookTransferForm(
    request: com.galviza.jalrevo.send_money.bean.req.ScheduleTransferForBankUnstableReq,
) = SendMoneyApis.service.getBookTransferForm(request)
