package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis

/**
 * 查询未收藏的银行收款人
 */
suspend fun appQueryBankNoFavoriteRecipients() =
    SendMoneyApis.sendMoneyService.service.queryBankNoFavoriteRecipients()
