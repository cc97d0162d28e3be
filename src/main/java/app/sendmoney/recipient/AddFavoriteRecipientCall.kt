package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis

/**
 * Suspend wrapper; the request is passed to the service as given.
 */
suspend fun addFavoriteRecipient(
    request: com.galviza.jalrevo.send_money.bean.resp.AddFavoriteReq,
) = SendMoneyApis.service.createFavoriteRecipient(request)
