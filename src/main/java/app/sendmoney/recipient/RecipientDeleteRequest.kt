package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis

/**
 * 删除收款人
 */
suspend fun appRecipientDeleteReq(id: String) =
    SendMoneyApis.sendMoneyService.service.deleteRecipient(id)
