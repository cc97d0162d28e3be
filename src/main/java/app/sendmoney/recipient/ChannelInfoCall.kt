/*
 * Requests bank channel information from the send-money service for this request.
 */
package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis

suspend fun channelInfo(
    request: com.galviza.jalrevo.send_money.bean.req.TransferBankChannelInfoReq,
) = SendMoneyApis.service.getChannelInfo(request)
