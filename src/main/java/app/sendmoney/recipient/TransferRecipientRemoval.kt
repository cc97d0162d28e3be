package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis

/**
 * 移除转账收款人
 */
suspend fun appdelCommonsList(id: String) =
    SendMoneyApis.sendMoneyService.service.removeTransferRecipient(1, id)
